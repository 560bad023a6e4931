/*
 * Builds AnimatedVisibility content that shows the watermark close icon at the configured size.
 * Clicking it runs a WatermarkClickAction built from the picture, its source, the shared Boolean
 * state and 1.
 */
package app.color.action

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.foundation.clickable
import app.color.ui.WatermarkClickAction
import app.colorui.ImagePainters
import com.melnelia.housecolor.R
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

/**
 * The returned lambda captures its three arguments, and a new click action is constructed each
 * time the content composes.
 */
fun WatermarkLambda(
    state: MutableState<Boolean>,
    colorSource: ColorSourceData,
    colorDetail: ColorDetail
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Image(
        painter = ImagePainters.loadPainter(R.drawable.icon_watermark_close),
        contentDescription = null,
        modifier = Modifier
            .size(dimensionResource(R.dimen.completed_watermark_size))
            .clickable(onClick = WatermarkClickAction(colorDetail, colorSource, state, 1))
    )
}
