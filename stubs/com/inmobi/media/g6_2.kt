// Stand-in for an InMobi SDK class (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

class g6_2 {
    companion object {
        @JvmStatic fun a(owner: g6_2, value: Int) {}
    }
}
