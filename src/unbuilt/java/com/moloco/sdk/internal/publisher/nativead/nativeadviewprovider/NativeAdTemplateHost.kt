/*
 * Builds the medium native ad composable from a VAST ad, its asset and template models, and
 * prebuilt header, image and video items. On each composition it derives an ad state from the VAST
 * ad and a media state, then title and progress items from the template model, all wired to the
 * same publisher callback. It then renders NativeMediumAd with the given render context.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import adtemplates.createMediaState
import adtemplates.createProgressState
import adtemplates.createTextItem
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.google.android.gms.internal.ads.k3_2
import com.moloco.sdk.internal.publisher.PublisherCallback
import com.moloco.sdk.internal.publisher.nativead.NativeAdCallbackAction
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ClickableTextItem
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediaData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediumAd
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.AdRenderContext
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeAssetModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.NativeTemplateModel
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.VastAd

/**
 * When showPrivacy is false, the privacy slot gets null rather than the handler. The trailing
 * AssetIdClickAction also reuses onAssetIdClickHandler, so the derived items and the asset click
 * action all report through that one callback.
 */
internal fun nativeAdTemplateHost(
    adModel: VastAd,
    assetModel: NativeAssetModel,
    onAssetIdClickHandler: PublisherCallback,
    headerTemplate: ClickableTextItem,
    templateModel: NativeTemplateModel,
    imageTemplate: ClickableTextItem,
    videoTemplate: ClickableTextItem,
    showPrivacy: Boolean,
    onPrivacyClick: NativeAdCallbackAction,
    theme: AdRenderContext,
): @Composable (Modifier) -> Unit = {
    val adState = k3_2(adModel, createMediaState(assetModel, onAssetIdClickHandler))
    val titleTemplate = createTextItem(templateModel, onAssetIdClickHandler)
    val mediaTemplate = createProgressState(templateModel, onAssetIdClickHandler)
    // The privacy button is only shown when enabled.
    val privacyClick = if (showPrivacy) onPrivacyClick else null
    NativeMediumAd(
        it,
        NativeMediaData(
            adState,
            headerTemplate,
            titleTemplate,
            imageTemplate,
            mediaTemplate,
            videoTemplate,
            privacyClick,
            AssetIdClickAction(0, onAssetIdClickHandler),
        ),
        theme,
    )
}
