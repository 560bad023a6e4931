// Stand-in for an AppLovin SDK class and its listener (obfuscated names kept; AppLovin is not in the build).
package com.applovin.impl.sdk

class f_2 {
    class a_2

    companion object {
        @JvmStatic fun b(listener: a_2, value: Int) {}
    }
}
