/*
 * Works in two modes picked by kind. With kind 0, it turns a source Rect and a progress value into
 * an IntOffset. Otherwise, it advances each particle in a list to the given progress and draws it
 * on the supplied DrawScope. Particle fields are mutated in place, so the same list carries state
 * from one call to the next.
 */
package app.tips

import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.IntOffset
import app.animation4.Particle
import app.animation4.ParticleMath
import app.res.ResHelper
import androidx.compose.ui.geometry.Rect

class ParticleDrawLambda(
    private val payload: Any,
    private val progress: Float,
    private val kind: Int
) : (Any) -> Any {

    override fun invoke(scope: Any): Any {
        // Kind 0 ignores scope. The product t times density is truncated before the integer
        // halving: center (100,200), progress 40 and density 2 give 80/2 = 40, so the result is
        // (60,160).
        if (kind == 0) {
            // payload = sourceBounds (Rect)
            val sourceBounds = payload as Rect
            val centerX = sourceBounds.center.x.toInt()
            val centerY = sourceBounds.center.y.toInt()
            val density = ResHelper.density
            val t = progress
            val x = (centerX - (t * density).toInt() / 2)
            val y = (centerY - (t * density).toInt() / 2)
            return IntOffset(x, y)
        }
        // Draw particles
        val drawScope = scope as DrawScope
        @Suppress("UNCHECKED_CAST")
        val particles = payload as List<Particle>
        for (particle in particles) {
            val t = progress
            // Particle is outside its active time window
            if (t < particle.start || t > 1f - particle.end) {
                particle.alpha = 0f
                continue
            }
            // Normalize a particle animation progress as [0f..1f]
            val particleProgress =
                ParticleMath.map(t - particle.start, 0f, 1f - particle.end - particle.start, 0f, 1f)
            // Update particle alpha
            // Keep alpha unchanged until particleProgress reaches 0.7f, then fade out
            particle.alpha = if (particleProgress < 0.7f) 1f else
                ParticleMath.map(
                    particleProgress - 0.7f,
                    0f,
                    0.3f,
                    1f,
                    0f
                )
            // Update particle radius
            particle.radius =
                (particle.toRadius - particle.fromRadius) * particleProgress + particle.fromRadius
            // Update particle position
            val travel = ParticleMath.map(particleProgress, 0f, 1f, 0f, 1.4f)
            // Rise grows quadratically through arcFactor and linearly through speedX, so particles
            // curve rather than move in straight lines.
            val rise =
                (Math.pow(travel.toDouble(), 2.0) * (particle.arcFactor * 0.5) + (particle.speedX * travel).toDouble()).toFloat()
            // Subtracting rise moves the particle up the screen, because the Compose y axis grows
            // downward.
            particle.y = particle.startY + particle.driftY - rise
            particle.x = (particle.startX + particle.driftX + particle.velocityX * particleProgress).toFloat()
            // Only particles with positive alpha are drawn, and the fade is multiplied by the
            // color's own alpha.
            if (particle.alpha > 0) {
                drawScope.drawCircle(
                    color = particle.color,
                    radius = particle.radius,
                    center = Offset(particle.x, particle.y),
                    alpha = particle.alpha * Color(particle.color.value).alpha
                )
            }
        }
        // Draw mode returns Unit, so callers get a meaningful value only from kind 0.
        return Unit
    }
}
