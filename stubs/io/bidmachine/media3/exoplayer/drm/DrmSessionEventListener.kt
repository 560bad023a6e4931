// Stand-in for BidMachine's copy of Media3's DrmSessionEventListener (not in the build).
package io.bidmachine.media3.exoplayer.drm

interface DrmSessionEventListener {
    class EventDispatcher {
        companion object {
            @JvmStatic fun f(dispatcher: EventDispatcher, listener: DrmSessionEventListener, state: Int) {}
        }
    }
}
