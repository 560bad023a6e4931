// Stand-in for the Moloco SDK's ad factory interface (obfuscated name kept; the SDK is not served): banners (a, b,
// e), interstitials (g), rewarded (h) and native ads (c, f).
package com.moloco.sdk.internal

import android.content.Context
import com.moloco.sdk.internal.publisher.g0_2
import com.moloco.sdk.internal.publisher.k
import com.moloco.sdk.internal.publisher.k0_2
import com.moloco.sdk.internal.publisher.nativead.c_2
import com.moloco.sdk.internal.publisher.nativead.f_2
import com.moloco.sdk.internal.services.i
import com.moloco.sdk.internal.services.m_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k as PersistentRequest

interface d_2 {
    fun a(context: Context, appLifecycleTrackerService: i, adUnitId: String, viewVisibilityTracker: l1_2, externalLinkHandler: j1): k?

    fun b(context: Context, appLifecycleTrackerService: i, adUnitId: String, viewVisibilityTracker: l1_2, externalLinkHandler: j1): k?

    fun e(context: Context, appLifecycleTrackerService: i, adUnitId: String, viewVisibilityTracker: l1_2, externalLinkHandler: j1): k?

    fun g(context: Context, appLifecycleTrackerService: i, adUnitId: String, viewVisibilityTracker: l1_2, externalLinkHandler: j1, persistentHttpRequest: PersistentRequest): g0_2?

    fun h(context: Context, appLifecycleTrackerService: i, adUnitId: String, viewVisibilityTracker: l1_2, externalLinkHandler: j1, persistentHttpRequest: PersistentRequest): k0_2?

    fun c(context: Context, appLifecycleTrackerService: i, audioService: m_2, adUnitId: String, viewVisibilityTracker: l1_2, externalLinkHandler: j1, persistentHttpRequest: PersistentRequest): f_2?

    fun f(context: Context, appLifecycleTrackerService: i, adUnitId: String, viewVisibilityTracker: l1_2, externalLinkHandler: j1, persistentHttpRequest: PersistentRequest): c_2?
}
