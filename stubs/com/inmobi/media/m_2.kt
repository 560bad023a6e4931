// Stand-in for an InMobi SDK class (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

class m_2 {
    companion object {
        @JvmStatic fun b(value: Int, owner: j1) {}
    }
}
