// Stand-in for an R8-renamed Facebook SDK tracker (obfuscated name kept): a() stops it.
package com.facebook

class g {
    var tracking = true
        private set

    fun a() {
        tracking = false
    }
}
