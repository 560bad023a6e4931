/*
 * Shows the close-watermark icon inside an animated visibility scope, sized from a dimension
 * resource and scaled on press. Tapping it logs an analytics event when detail and source data
 * exist, then sets the shared visible state to true.
 */
package app.color.ui

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.ui.pressfx.pressScale
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

@Composable
internal fun AnimatedVisibilityScope.WatermarkAnimatedContent(detail: ColorDetail?, sourceData: ColorSourceData?, visibleState: MutableState<Boolean>) {
    // A null contentDescription makes accessibility services treat the icon as decorative.
    Image(
        painter = painterResource(DrawableRes.icon_watermark_close),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(DimenRes.completed_watermark_size)).pressScale(
            onClick = WatermarkClickAction(detail, sourceData, visibleState, 0)
        ),
    )
}
