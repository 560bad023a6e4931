// Stand-in for an InMobi SDK class (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

class m1 {
    companion object {
        @JvmStatic fun a(owner: m1, view: Any?, code: Int) {}
    }
}
