/*
 * Holds one set of drawParticles arguments and replays them when invoked from composition, so the
 * same particle field can be drawn again without passing the arguments anew.
 */
package app.animation4

import androidx.compose.runtime.Composable
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize

// Calls drawParticles again with the arguments of its previous call
class ParticleFieldUpdater(
    private val scale: Float,
    private val colorA: Long,
    private val colorB: IntSize,
    private val bounds: Rect
) {
    @Composable
    operator fun invoke() {
        ParticleField.drawParticles(
            scale = scale,
            colorA = colorA,
            colorB = colorB,
            bound = bounds
        )
    }
}
