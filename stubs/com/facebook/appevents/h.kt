// Stand-in for the Facebook SDK's app-events queue (obfuscated name kept; nothing is sent): d() records a flush.
package com.facebook.appevents

object h {
    val flushes = ArrayList<p_2>()

    @JvmStatic
    fun d(reason: p_2) {
        flushes.add(reason)
    }
}
