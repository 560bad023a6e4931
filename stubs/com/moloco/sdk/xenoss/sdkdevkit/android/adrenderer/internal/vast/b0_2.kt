// Stand-in for the Moloco SDK's VAST tracking helper (obfuscated name kept): reports nothing without the SDK.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

object b0_2 {
    @JvmStatic
    fun f(tracker: f2, urls: List<*>, error: Any?, flags: Int) {}

    @JvmStatic
    fun g(
        tracker: f2,
        urls: List<*>,
        macros: Map<String, String>,
        events: com.moloco.sdk.internal.services.events.c_2,
        position: com.moloco.sdk.xenoss.sdkdevkit.android.core.services.g,
    ) {}
}
