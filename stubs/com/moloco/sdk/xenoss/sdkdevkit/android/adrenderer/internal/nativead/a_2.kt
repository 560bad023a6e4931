// Stand-in for the Moloco SDK's native ad view model (obfuscated name kept): holds what it is built from.
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.h1
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.k
import kotlinx.coroutines.CoroutineScope

class a_2(
    val context: Context,
    val adm: String,
    val scope: CoroutineScope,
    val externalLinkHandler: h1,
    val persistentHttpRequest: k,
    val impressionTrackingUrlTransformer: (String) -> String
)
