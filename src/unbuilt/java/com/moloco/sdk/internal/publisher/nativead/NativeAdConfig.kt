package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.NativeAdViewProvider
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ExternalLinkHandlerImpl

/**
 * Configuration for creating native ads.
 *
 * @param nativeAdViewProvider Provides native ad view information to the SDK.
 */
class NativeAdConfig(
    val nativeAdViewProvider: NativeAdViewProvider,
    externalLinkHandler: ExternalLinkHandlerImpl,
    nativeAdOrtbRequestRequirements: NativeAdOrtbRequestRequirements.Requirements,
) {
    /**
     * Exposes the requirements passed in under a shorter name.
     */
    val requirements: NativeAdOrtbRequestRequirements.Requirements = nativeAdOrtbRequestRequirements
}
