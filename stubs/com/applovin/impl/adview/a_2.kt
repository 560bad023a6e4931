// Stand-in for an AppLovin ad-view class (obfuscated name kept; AppLovin is not in the build).
package com.applovin.impl.adview

class a_2 {
    companion object {
        @JvmStatic fun r(view: a_2, value: Int) {}
    }
}
