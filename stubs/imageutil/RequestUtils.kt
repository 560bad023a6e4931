// Stand-in for Coil's request helpers (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imageutil

import android.graphics.drawable.Drawable
import imagerequest.ImageRequest

object RequestUtils {
    /**
     * Always true here; Coil gives false for a request with exact precision.
     */
    @JvmStatic
    fun allowInexactSize(request: ImageRequest): Boolean = true

    @JvmStatic
    fun resolveDrawable(request: ImageRequest, drawable: Drawable?, resId: Int?, default: Drawable?): Drawable? = when {
        drawable != null -> drawable
        resId != null -> request.context.getDrawable(resId)
        else -> default
    }
}
