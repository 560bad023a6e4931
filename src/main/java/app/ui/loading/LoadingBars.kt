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
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize

/** The app's loading indicator: three bars that grow and shrink in turn. */
object LoadingBars {
    private const val BAR_COUNT = 3

    @Composable
    fun ShowBars(modifier: Modifier = Modifier, size: DpSize, color: Color) {
        val phase = rememberInfiniteTransition(label = "loading bars").animateFloat(
            initialValue = 0f,
            targetValue = 1f,
            animationSpec = infiniteRepeatable(tween(900), RepeatMode.Restart),
            label = "phase",
        )
        Canvas(modifier.size(size)) {
            val slot = this.size.width / (BAR_COUNT * 2 - 1)
            for (bar in 0 until BAR_COUNT) {
                // Each bar peaks a third of a cycle after the one before it.
                val t = (phase.value + 1f - bar.toFloat() / BAR_COUNT) % 1f
                val scale = 0.3f + 0.7f * (1f - kotlin.math.abs(2f * t - 1f))
                val height = this.size.height * scale
                drawRoundRect(
                    color = color,
                    topLeft = Offset(bar * 2 * slot, (this.size.height - height) / 2f),
                    size = Size(slot, height),
                    cornerRadius = CornerRadius(slot / 2f),
                )
            }
        }
    }
}
