// Stand-in for Coil's image request (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imagerequest

import android.content.Context
import android.graphics.Bitmap
import android.graphics.ColorSpace
import android.graphics.drawable.Drawable
import sizing.Scale

/**
 * Coil builds an immutable request through ImageRequest.Builder, but this stub's settings are
 * plain settable fields.
 */
class ImageRequest(val context: Context) {
    class Defaults(val fallback: Drawable?, val error: Drawable?)

    var transformations: List<Any?> = emptyList()
    var bitmapConfig: Bitmap.Config = Bitmap.Config.ARGB_8888
    var colorSpace: ColorSpace? = null
    var scale = Scale.FIT
    var allowHardware = true
    var allowRgb565 = false
    var premultipliedAlpha = true
    var diskCacheKey: String? = null
    var headers: Any? = null
    var tags: Any? = null
    var parameters: Any? = null
    var memoryCachePolicy = CachePolicy.ENABLED
    var diskCachePolicy = CachePolicy.ENABLED
    var networkCachePolicy = CachePolicy.ENABLED
    var fallbackDrawable: Drawable? = null
    var fallbackResId: Int? = null
    var errorDrawable: Drawable? = null
    var errorResId: Int? = null
    var defaults = Defaults(null, null)
}
