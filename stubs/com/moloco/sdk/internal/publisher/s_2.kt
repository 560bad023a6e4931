// Stand-in for a Moloco SDK id parser (obfuscated name kept as the code names it).
package com.moloco.sdk.internal.publisher

object s_2 {
    /** The trimmed id; a blank one is rejected. */
    @JvmStatic
    fun D(text: String): String = text.trim().also { require(it.isNotEmpty()) { "Invalid id $text" } }

    /** A banner for the unit. */
    @JvmStatic
    fun a(
        context: android.content.Context,
        appLifecycleTrackerService: com.moloco.sdk.internal.services.i,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        adUnitId: String,
        autoPlay: Boolean,
        externalLinkHandler: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1,
    ): k = k(adUnitId, autoPlay)
}
