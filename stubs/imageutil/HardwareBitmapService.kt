// Stand-in for Coil's hardware bitmap policy (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imageutil

import sizing.Size

interface HardwareBitmapService {
    fun allowHardwareMainThread(size: Size): Boolean
    fun allowHardwareWorkerThread(): Boolean
}
