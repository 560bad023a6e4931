/*
 * Composes a canvas of particles that all start at one point, the center of the given bounds, and
 * differ only in randomly drawn velocities. The list is built once and drawn through
 * ParticleDrawLambda.
 */
package app.animation4

import androidx.compose.foundation.Canvas
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.unit.IntSize
import app.tips.ParticleDrawLambda

// Draws a grid of particles that start at the center of the given bounds

object ParticleField {
    @Composable
    fun drawParticles(
        scale: Float,
        colorA: Long,
        colorB: IntSize,
        bound: Rect
        ) {
        // remember has no keys, so later changes to bound or colorA do not rebuild the 225
        // particles; only the first call's bounds count.
        val particles = remember {
            val columns = 15
            val rows = 15
            // columns * rows particles, each with a random velocity
            mutableListOf<BufferResult>().apply {
                for (i in 0 until columns) for (j in 0 until rows) {
                    val vy = ColorPlayContent.randomBetween(0.2f, 0.38f) * bound.height
                    // Vertical speed uses factors from 0.2 to 0.38 of the height, and horizontal
                    // speed -0.9 to 0.9 of the width, so a 200-wide bound gives vx within ±180.
                    val vx = bound.width * ColorPlayContent.randomBetween(-0.9f, 0.9f)
                    add(BufferResult(
                        colorA = colorA,
                        colorB = (bound.width/2+ bound.left).toInt(),
                        z = (bound.height/2+bound.top).toInt(),
                        vx = vx,
                        vy = vy
                    ))
                }
            }
        }
        Canvas(Modifier, ParticleDrawLambda(particles, scale, 1))
    }
}
