// Stand-in for Coil's fixed hardware bitmap policy (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package cn.thinkingdata.analytics

import imageutil.HardwareBitmapService
import sizing.Size

class j(private val allow: Boolean, private val unused: Boolean) : HardwareBitmapService {
    /** Set by the H5 bridge once an event from the page was handled. */
    @JvmField var a = false

    override fun allowHardwareMainThread(size: Size) = allow
    override fun allowHardwareWorkerThread() = allow
}
