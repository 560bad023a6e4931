// Stand-in for the Moloco SDK's native ad for mediation (obfuscated name kept; the SDK is not served).
package com.moloco.sdk.internal.publisher.nativead

import android.content.Context
import com.moloco.sdk.internal.services.events.c_2 as EventService
import com.moloco.sdk.internal.services.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k as PersistentRequest

class c_2(
    val context: Context,
    val appLifecycleTrackerService: i,
    val customUserEventBuilderService: EventService,
    val adUnitId: String,
    val autoPlay: Boolean,
    val assembler: g,
    val viewVisibilityTracker: l1_2,
    val externalLinkHandler: j1,
    val persistentHttpRequest: PersistentRequest,
)
