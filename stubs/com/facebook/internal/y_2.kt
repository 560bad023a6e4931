// Stand-in for an R8-renamed Facebook SDK request (obfuscated name kept): its callback (a) and key (b).
package com.facebook.internal

class y_2(@JvmField val a: Callback, @JvmField val b: Any?) {
    fun interface Callback {
        fun b(result: Any?)
    }
}
