// Stand-in for the Moloco SDK's full-screen ad core (obfuscated name kept; the SDK is not served): what it was
// made with. [adDataHolder] is the empty holder (ui.binding.DivStateHolder) for its ad data.
package com.moloco.sdk.internal.publisher

import android.content.Context
import com.moloco.sdk.internal.services.events.c_2
import com.moloco.sdk.internal.services.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.j1
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k as PersistentRequest

class c0_2(
    val context: Context,
    val appLifecycleTrackerService: i,
    val customUserEventBuilderService: c_2,
    val adUnitId: String,
    val persistentHttpRequest: PersistentRequest,
    val externalLinkHandler: j1,
    val type: h0_2,
    val adDataHolder: Any,
)
