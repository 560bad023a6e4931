// Stand-in for an InMobi SDK start-up step (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

object we_2 {
    @JvmStatic fun b() {}
}
