// Stand-in for the confetti library's party system (renamed in the tree; the library is not in the build):
// a party's settings, its emitter state and the particles alive now.
package confetti

import java.util.Random
import spawning.Particle

class ConfettiSystem(val party: Party, val density: Float) {
    val createdAt: Long = System.currentTimeMillis()
    var enabled: Boolean = true
    val emitter = Emitter(party.emitter, density)
    val activeParticles: MutableList<Particle> = ArrayList()

    class Party(
        val angle: Int,
        val spread: Int,
        val speed: Float,
        val maxSpeed: Float,
        val damping: Float,
        val sizes: List<SizeTemplate>,
        val colors: List<Int>,
        val shapes: List<Any>,
        val timeToLive: Long,
        val fadeOutEnabled: Boolean,
        val position: Any,
        val delay: Long,
        val rotation: Rotation,
        val emitter: Timing,
    )

    class SizeTemplate(val sizeInDp: Int, val mass: Float, val massVariance: Float)

    class Rotation(val enabled: Boolean, val speed: Float, val variance: Float, val multiplier2D: Float, val multiplier3D: Float)

    /** How long the emitter runs (0 = no limit) and the time between two particles, in seconds. */
    class Timing(val durationMs: Long, val interval: Float)

    class Emitter(val timing: Timing, val density: Float) {
        var accumulatedSeconds = 0f
        var elapsedMs = 0f
        val random = Random()

        /** A random rotation speed for a new particle, 0 when rotation is off. */
        fun rotationFactor(rotation: Rotation): Float =
            if (!rotation.enabled) 0f else rotation.speed + rotation.speed * rotation.variance * (random.nextFloat() * 2f - 1f)
    }
}
