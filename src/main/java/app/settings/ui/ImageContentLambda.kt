/*
 * Builds composable box content that draws an icon style's image resource centered, sized from a
 * dimension resource and clipped to a circle.
 */
package app.settings.ui

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.Image
import app.colorui.ImagePainters
import app.color3.IconStyle
import app.dimen.DimenRes

/**
 * A null resId becomes 0 before reaching ImagePainters.loadPainter; the null content description
 * marks the image as decorative for accessibility services.
 */
fun imageContentLambda(style: IconStyle): @Composable BoxScope.() -> Unit = {
    val mod = Modifier.align(Alignment.Center)
        .size(dimensionResource(DimenRes.settings_item_image_content_size))
        .clip(CircleShape)
    Image(ImagePainters.loadPainter(style.resId ?: 0), null, mod)
}
