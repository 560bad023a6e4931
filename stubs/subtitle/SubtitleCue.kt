// Stand-in for Media3's subtitle Cue (renamed in the tree; the bundled Media3 is not in the build).
package subtitle

import android.graphics.Bitmap

class SubtitleCue(
    val text: CharSequence?,
    val textAlignment: Any?,
    val multiRowAlignment: Any?,
    val bitmap: Bitmap?,
    val line: Float,
    val lineType: Int,
    val lineAnchor: Int,
    val position: Float,
    val positionAnchor: Int,
    val textSizeType: Int,
    val textSize: Float,
    val size: Float,
    val bitmapHeight: Float,
    val windowColorSet: Boolean,
    val windowColor: Int,
    val verticalType: Int,
    val shearDegrees: Float,
)
