// Stand-in for BidMachine's copy of Media3's OfflineLicenseHelper (not in the build): the condition variable its
// DRM event listener (drm/z_2) opens.
package io.bidmachine.media3.exoplayer.drm

import android.os.ConditionVariable

class OfflineLicenseHelper {
    @JvmField val drmListenerConditionVariable = ConditionVariable()
}
