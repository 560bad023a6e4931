// Stand-in for Coil's file-descriptor-limited hardware bitmap policy; here it never allows them (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imageutil

import sizing.Size

class HardwareBitmapLimiter : HardwareBitmapService {
    override fun allowHardwareMainThread(size: Size) = false
    override fun allowHardwareWorkerThread() = false
}
