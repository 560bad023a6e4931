// Stand-in for the confetti library's live particle (renamed in the tree; the library is not in the build).
package spawning

import geometry.Vector

class Particle(
    val location: Vector,
    val color: Int,
    val width: Float,
    val mass: Float,
    val shape: Any,
    var timeToLive: Long,
    val fadeOut: Boolean,
    val velocity: Vector,
    val damping: Float,
    val rotationSpeed3D: Float,
    val rotationSpeed2D: Float,
    val pixelDensity: Float,
) {
    val gravity = Vector(0f, 0.02f)
    val acceleration = Vector()
    var frameRate = 60f
    var alpha = 255
    var rotation = 0f
    var rotationWidth = width
    var scaleX = 0f
    var displayColor = color
    var visible = true
}
