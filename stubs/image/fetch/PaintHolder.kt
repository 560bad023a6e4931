// Stand-in for Coil's private paint that redraws a decoded bitmap turned or mirrored (named so in the tree).
package image.fetch

import android.graphics.Paint

object PaintHolder {
    val paint = Paint(Paint.FILTER_BITMAP_FLAG)
}
