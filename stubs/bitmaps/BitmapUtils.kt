// Stand-in for Coil's bitmap helpers (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package bitmaps

import android.graphics.Bitmap

object BitmapUtils {
    /**
     * This stub has no API-level check, unlike Coil's, which tests for API 26 before comparing
     * with HARDWARE.
     */
    @JvmStatic
    fun isHardware(config: Bitmap.Config?): Boolean = config == Bitmap.Config.HARDWARE
}
