// Stand-in for the Moloco SDK's merged VAST trackers (obfuscated name kept): impressions, click data, and the
// per-level linear and companion trackers.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast

import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.model.a_2

class k(val impressions: List<Any?>, val clicks: a_2, val linear: List<Any?>, val companions: List<Any?>)
