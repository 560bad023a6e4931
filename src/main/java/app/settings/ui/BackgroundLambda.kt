/*
 * Builds composable box content that fills a centered, circle-clipped square with the color
 * resource named by an icon style, or stays transparent when no color resolves.
 */
package app.settings.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import app.color3.IconStyle
import app.image2.AppContextHolder
import app.dimen.DimenRes

/**
 * The lambda needs a BoxScope receiver for align, and reads the size dimension during composition
 * on every call.
 */
fun backgroundLambda(style: IconStyle): @Composable BoxScope.() -> Unit = {
    val mod = Modifier.align(Alignment.Center)
        .size(dimensionResource(DimenRes.settings_item_image_content_size))
        .clip(CircleShape)
    val c = style.resId ?: 0
    var color = 0
    if (c != 0) {
        // Falls back to a transparent color when the context is not ready or the resource is missing
        try {
            // Uses no theme; a null or zero resId skips the lookup, so color stays 0 and Color(0)
            // has zero alpha.
            color = AppContextHolder.appContext.resources.getColor(c, null)
        } catch (e: Throwable) {
        }
    }
    Spacer(mod.background(Color(color), RectangleShape))
}
