// Stand-in for ExoPlayer's AdPlaybackState (ExoPlayer is not in the build; bundle keys keep their obfuscated names).
package com.google.android.exoplayer2.source.ads

import ads.AdGroupState
import media.BundleSerializable

class AdPlaybackState(
    val adsId: Any?,
    val adGroups: Array<AdGroupState?>,
    val adResumePositionUs: Long,
    val contentDurationUs: Long,
    val removedAdGroupCount: Int,
) : BundleSerializable {
    companion object {
        @JvmField val k = "1"
        @JvmField val l = "2"
        @JvmField val m = "3"
        @JvmField val n = "4"
    }
}
