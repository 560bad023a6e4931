package com.moloco.sdk.internal.publisher.nativead

import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.moloco.sdk.R
import com.moloco.sdk.internal.publisher.nativead.ui.NativeAdUiSingletons
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastClickActions
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastRenderer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.defaultMuteButton
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.vastOverlay

// Renders the VAST ad with a mute/unmute toggle; every click action goes to onToggle.
internal fun vastVolumeToggleContent(
    onToggle: NativeAdCallbackAction,
    ad: VastAd,
    renderer: AdRenderContext,
): @Composable (Modifier) -> Unit = { modifier ->
    VastRenderer(
        ad,
        modifier,
        Color.b,
        null,
        defaultMuteButton(
            alignment = Alignment.Companion.g,
            color = Color.d,
            mutedPainter = painterResource(R.drawable.moloco_twotone_volume_off_24),
            unmutedPainter = painterResource(R.drawable.moloco_twotone_volume_up_24),
        ),
        null,
        null,
        null,
        VastClickActions(onToggle, onToggle, onToggle),
        null,
        overlay = vastOverlay(NativeAdUiSingletons.overlayContent),
        renderContext = renderer,
    )
}
