// Stand-in for Media3's text Cue (renamed by the decompiler; Media3 is not in the build).
package text

import android.graphics.Bitmap
import android.text.Layout
import media.BundleSerializable

/**
 * Media3's Cue asserts that it holds text or a bitmap but not both; this stub checks nothing, so
 * both may be null or both set.
 */
class TextCue(
    val text: CharSequence?,
    val textAlignment: Layout.Alignment?,
    val multiRowAlignment: Layout.Alignment?,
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
) : BundleSerializable {
    companion object {
        const val KEY_TEXT = "0"
        const val KEY_TEXT_ALIGNMENT = "1"
        const val KEY_MULTI_ROW_ALIGNMENT = "2"
        const val KEY_BITMAP = "3"
        const val KEY_LINE = "4"
        const val KEY_LINE_TYPE = "5"
        const val KEY_LINE_ANCHOR = "6"
        const val KEY_POSITION = "7"
        const val KEY_POSITION_ANCHOR = "8"
        const val KEY_TEXT_SIZE_TYPE = "9"
        const val KEY_TEXT_SIZE = "a"
        const val KEY_SIZE = "b"
        const val KEY_BITMAP_HEIGHT = "c"
        const val KEY_WINDOW_COLOR = "d"
        const val KEY_WINDOW_COLOR_SET = "e"
        const val KEY_VERTICAL_TYPE = "f"
        const val KEY_SHEAR_DEGREES = "g"
    }
}
