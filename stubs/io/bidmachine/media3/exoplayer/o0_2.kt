// Stand-in for BidMachine's copy of Media3's media source info holder (obfuscated name kept; not in the build):
// a timeline with the uid of its source, as exoplayer/b0_2 implements it.
package io.bidmachine.media3.exoplayer

import io.bidmachine.media3.common.Timeline

interface o0_2 {
    fun getTimeline(): Timeline
    fun getUid(): Any
}
