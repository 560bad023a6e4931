// Stand-in for an R8-renamed Lottie task (obfuscated name kept; Lottie is not in the build): c() notifies its
// listeners once.
package com.airbnb.lottie

class e0_2(private val listeners: List<() -> Unit>) {
    private var notified = false

    fun c() {
        if (notified) return
        notified = true
        listeners.forEach { it() }
    }
}
