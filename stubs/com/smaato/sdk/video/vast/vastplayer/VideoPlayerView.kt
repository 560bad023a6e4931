// Stand-in for Smaato's VAST VideoPlayerView (Smaato is not in the build).
package com.smaato.sdk.video.vast.vastplayer

class VideoPlayerView {
    companion object {
        @JvmStatic fun b(view: VideoPlayerView, value: Int) {}
    }
}
