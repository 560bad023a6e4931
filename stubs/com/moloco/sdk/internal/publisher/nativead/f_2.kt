// Stand-in for the Moloco SDK's native ad (obfuscated name kept; the SDK is not served): what it was made with.
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.moloco.sdk.internal.services.events.c_2 as EventService
import com.moloco.sdk.internal.services.i
import com.moloco.sdk.internal.services.m_2
import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k as PersistentRequest

class f_2(
    val context: Context,
    val appLifecycleTrackerService: i,
    val customUserEventBuilderService: EventService,
    val audioService: m_2,
    val adUnitId: String,
    val viewVisibilityTracker: l1_2,
    val externalLinkHandler: j1,
    val persistentHttpRequest: PersistentRequest,
    val requirements: NativeAdOrtbRequestRequirements.Requirements,
)
