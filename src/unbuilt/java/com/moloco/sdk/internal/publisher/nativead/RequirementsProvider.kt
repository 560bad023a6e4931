/*
 * Builds the native ad request requirements on each call: a map of assets keyed by id, plus an
 * event tracker list taken from a shared lazy value.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

/**
 * Native ad requirements object.
 */
internal object RequirementsProvider : () -> NativeAdOrtbRequestRequirements.Requirements {
    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        @Suppress("UNCHECKED_CAST")
        val layout = NativeAdRequirementFactory.titleAssetLazy.value as List<NativeAdOrtbRequestRequirements.Requirements.EventTracker>

        // associateBy keeps the last asset for a repeated id, so a factory asset sharing an id
        // with an earlier one replaces it.
        val assets = listOf(
            NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
            NativeAdRequirementFactory.createCtaAsset(),
            NativeAdRequirementFactory.createTitleAsset(),
            NativeAdRequirementFactory.createIconAsset(),
            NativeAdRequirementFactory.createBodyAsset(),
            NativeAdRequirementFactory.createSponsoredAsset(),
        ).associateBy { it.id }

        return NativeAdOrtbRequestRequirements.Requirements(assets, layout)
    }
}
