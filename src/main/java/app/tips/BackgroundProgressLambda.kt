/*
 * Draws a small rounded linear progress bar in the top-end corner of an enclosing Box, driven by a
 * Float State given at construction. The indicator reads the state only through a remembered
 * lambda, so progress changes reach it without recomposing invoke.
 */
@file:Suppress("UNCHECKED_CAST")

package app.tips

import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import com.melnelia.housecolor.R
import app.theme.AppColors
import androidx.compose.runtime.State

class BackgroundProgressLambda(
    val progressState: State<Float>
) {
    @Composable
    fun invoke(scope: BoxScope) {
        // Keyed on the State object, so the same lambda is reused until a different State is
        // passed, and the value is read each time the indicator asks for it.
        val progress = remember(progressState) { { progressState.value } }
        // Padding comes before size, so the offsets push the fixed-size bar away from the corner.
        // Clip comes after size, so it rounds the bar itself. The empty stop indicator draws
        // nothing at the track's end.
        LinearProgressIndicator(
            progress = progress,
            modifier = with(scope) { Modifier.align(Alignment.TopEnd) }
                .padding(
                    top = dimensionResource(R.dimen.tips_anim_progress_stroke_top),
                    end = dimensionResource(R.dimen.tips_anim_progress_stroke_end)
                )
                .size(
                    width = dimensionResource(R.dimen.tips_anim_progress_stroke_width),
                    height = dimensionResource(R.dimen.tips_anim_progress_stroke_height)
                )
                .clip(RoundedCornerShape(dimensionResource(R.dimen.color_progress_stroke_round))),
            color = AppColors.progress,
            trackColor = AppColors.progressTrack,
            strokeCap = StrokeCap.Round,
            drawStopIndicator = {}
        )
    }
}
