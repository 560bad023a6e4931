// Stand-in for BidMachine's copy of Media3's FrameworkMediaDrm (not in the build): an ExoMediaDrm over the
// platform MediaDrm of a scheme; b(uuid) opens one (drm/s_2).
package io.bidmachine.media3.exoplayer.drm

import android.media.MediaDrm
import java.util.UUID

class FrameworkMediaDrm private constructor(uuid: UUID) : ExoMediaDrm {
    val mediaDrm = MediaDrm(uuid)

    companion object {
        @JvmStatic fun b(uuid: UUID): FrameworkMediaDrm = FrameworkMediaDrm(uuid)
    }
}
