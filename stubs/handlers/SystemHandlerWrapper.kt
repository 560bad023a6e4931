// Stand-in for Media3's handler wrapper (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package handlers

import android.os.Handler

class SystemHandlerWrapper(private val handler: Handler) {
    fun post(runnable: Runnable): Boolean = handler.post(runnable)
}
