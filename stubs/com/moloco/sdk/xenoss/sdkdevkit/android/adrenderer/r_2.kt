// Stand-in for the Moloco SDK's native ad view provider (obfuscated name kept; the SDK is not served here).
package com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer

import android.content.Context
import androidx.compose.ui.platform.ComposeView
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.l1_2

interface r_2 {
    fun o(
        context: Context,
        customUserEventBuilderService: com.moloco.sdk.internal.services.events.c_2,
        assets: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e0_2,
        onAssetClick: com.moloco.sdk.internal.publisher.i,
        onVastCompletionStatus: com.moloco.sdk.internal.publisher.i,
        enabled: Boolean,
        viewVisibilityTracker: l1_2,
        onPrivacyClick: com.moloco.sdk.internal.publisher.nativead.e,
        onError: com.amazon.aps.ads.util.adview.d_2,
    ): ComposeView?

    fun destroy()
}
