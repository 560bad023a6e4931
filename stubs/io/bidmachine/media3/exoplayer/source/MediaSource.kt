// Stand-in for BidMachine's copy of Media3's MediaSource (not in the build): only its period id type is named.
package io.bidmachine.media3.exoplayer.source

interface MediaSource {
    class MediaPeriodId
}
