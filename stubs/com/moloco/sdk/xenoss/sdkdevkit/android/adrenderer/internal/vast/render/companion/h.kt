// Stand-in for a Moloco SDK VAST companion renderer (obfuscated name kept): records the events it is sent.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion

import android.content.Context

class h(
    val data: Any?,
    val index: Int,
    val context: Context,
    val eventService: Any?,
    val linkHandler: Any?,
) {
    /** Tracks the URLs that were fired. */
    class Tracker {
        val fired = mutableListOf<Any?>()
        fun i(url: Any?) { fired.add(url) }
    }

    val j = Tracker()
    var i: Any? = null
    var lastEvent: b_2? = null

    fun a(event: b_2) { lastEvent = event }
}
