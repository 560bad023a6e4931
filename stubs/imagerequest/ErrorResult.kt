// Stand-in for Coil's error result (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imagerequest

import android.graphics.drawable.Drawable

class ErrorResult(val drawable: Drawable?, val request: ImageRequest, val throwable: Throwable)
