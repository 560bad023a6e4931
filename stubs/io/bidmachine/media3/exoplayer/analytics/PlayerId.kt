// Stand-in for BidMachine's copy of Media3's PlayerId (not in the build): the player's log session id.
package io.bidmachine.media3.exoplayer.analytics

import android.media.metrics.LogSessionId

class PlayerId(val logSessionId: LogSessionId)
