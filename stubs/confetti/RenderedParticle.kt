// Stand-in for the confetti library's particle as drawn in one frame (renamed in the tree).
package confetti

class RenderedParticle(
    val x: Float,
    val y: Float,
    val width: Float,
    val height: Float,
    val color: Int,
    val rotation: Float,
    val scaleX: Float,
    val shape: Any,
    val alpha: Int,
)
