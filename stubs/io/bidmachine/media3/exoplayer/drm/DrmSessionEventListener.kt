// Stand-in for BidMachine's copy of Media3's DrmSessionEventListener (not in the build).
package io.bidmachine.media3.exoplayer.drm

import io.bidmachine.media3.exoplayer.source.MediaSource

/**
 * Media3 gives these callbacks empty default bodies, but here every implementer must override all
 * four.
 */
interface DrmSessionEventListener {
    fun onDrmKeysLoaded(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?)
    fun onDrmSessionManagerError(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?, error: Exception)
    fun onDrmKeysRestored(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?)
    fun onDrmKeysRemoved(windowIndex: Int, mediaPeriodId: MediaSource.MediaPeriodId?)

    class EventDispatcher {
        companion object {
            @JvmStatic fun f(dispatcher: EventDispatcher, listener: DrmSessionEventListener, state: Int) {}
        }
    }
}
