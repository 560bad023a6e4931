/*
 * Draws three bottom-aligned bars whose heights follow one looping phase. The phase runs from 0 to
 * 3 every 900 ms, and each bar peaks as the phase passes its centre. The peak therefore travels
 * left to right and then starts over.
 */
package app.ui.loading

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize

/** Three bars that rise and fall in turn while something loads. */
object LoadingBars {
    @Composable
    operator fun invoke(modifier: Modifier = Modifier, size: DpSize, color: Color) = ShowBars(modifier, size, color)

    @Composable
    fun ShowBars(modifier: Modifier = Modifier, size: DpSize, color: Color) {
        val phase = rememberInfiniteTransition(label = "loading").animateFloat(
            0f, 3f, infiniteRepeatable(tween(900), RepeatMode.Restart), label = "bars",
        )
        Canvas(modifier.size(size)) {
            val barWidth = this.size.width / 5
            for (i in 0 until 3) {
                // Bar i peaks at phase i+0.5. At phase 1.5, bar 1 gets a lift of 1, while bars 0
                // and 2 are a full unit away and get 0.
                val lift = 1f - minOf(1f, kotlin.math.abs(phase.value - i - 0.5f))
                val height = this.size.height * (0.4f + 0.6f * lift)
                // The bars sit at widths 0, 2 and 4 of five, leaving one bar-width between
                // neighbours; heights run from 40 to 100 percent, measured up from the bottom.
                drawRect(color, Offset(barWidth * (2 * i), this.size.height - height), Size(barWidth, height))
            }
        }
    }
}
