// Stand-in for a class of BidMachine's ExoPlayer copy (obfuscated name kept; not in the build).
package io.bidmachine.media3.exoplayer

import android.util.Pair

class t0_2 {
    companion object {
        @JvmStatic fun g(owner: t0_2, ids: Pair<*, *>, code: Int) {}
    }
}
