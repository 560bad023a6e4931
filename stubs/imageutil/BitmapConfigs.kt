// Stand-in for Coil's transformation bitmap configs (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imageutil

import android.graphics.Bitmap

object BitmapConfigs {
    @JvmField val transformationConfigs = setOf(Bitmap.Config.ARGB_8888, Bitmap.Config.RGBA_F16)
}
