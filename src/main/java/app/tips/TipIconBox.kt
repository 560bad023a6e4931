/*
 * Defines a reusable BoxScope composable that draws the tip icon drawable, sized by two dimension
 * resources for width and height. Its null content description marks it as decorative for
 * accessibility services.
 */
package app.tips

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.colorui.ImagePainters
import com.melnelia.housecolor.R

val TipIconBox: @Composable BoxScope.() -> Unit = {
    Image(
        painter = ImagePainters.loadPainter(R.drawable.icon_tip_x2),
        contentDescription = null,
        modifier = Modifier.size(
            width = dimensionResource(R.dimen.tips_anim_tip_num_width),
            height = dimensionResource(R.dimen.tips_anim_tip_num_height)
        ),
    )
}
