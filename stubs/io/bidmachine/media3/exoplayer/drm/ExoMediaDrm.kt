// Stand-in for BidMachine's copy of Media3's ExoMediaDrm (not in the build): the DRM handle type and its provider.
package io.bidmachine.media3.exoplayer.drm

import java.util.UUID

interface ExoMediaDrm {
    fun interface Provider {
        fun acquireExoMediaDrm(uuid: UUID): ExoMediaDrm
    }
}
