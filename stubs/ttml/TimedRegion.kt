// Stand-in for Media3's TTML region (renamed in the tree; the bundled Media3 is not in the build).
package ttml

class TimedRegion(
    val id: String,
    val position: Float,
    val line: Float,
    val lineType: Int,
    val lineAnchor: Int,
    val width: Float,
    val height: Float,
    val textSizeType: Int,
    val textSize: Float,
    val verticalType: Int,
)
