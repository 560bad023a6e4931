/*
 * Builds the native ad request requirements for the image layout, combining shared default assets
 * and an image asset into a map keyed by asset id, plus shared event trackers.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

// Image requirements
class ImageRequirementsFactory private constructor() : () -> NativeAdOrtbRequestRequirements.Requirements {
    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        // The cast is unchecked, so a list with elements of another type would only fail later,
        // when an element is read.
        @Suppress("UNCHECKED_CAST")
        val eventTrackers =
            DefaultAssets.eventTrackers.value as List<NativeAdOrtbRequestRequirements.Requirements.EventTracker>
        // associateBy keeps the last asset for a repeated id, so if the explicit Title shares an
        // id with titleAsset(), only titleAsset() stays in the map.
        val assets = listOf(
            NativeAdOrtbRequestRequirements.Requirements.Asset.Title(4, true, 70),
            DefaultAssets.titleAsset(),
            DefaultAssets.bodyAsset(),
            DefaultAssets.iconAsset(),
            NativeAdOrtbRequestRequirements.Requirements.Asset.Image(1, true, 3),
            DefaultAssets.ctaAsset(),
            DefaultAssets.sponsoredAsset()
        ).associateBy { asset -> asset.id }
        return NativeAdOrtbRequestRequirements.Requirements(assets, eventTrackers)
    }

    companion object {
        @JvmField
        val INSTANCE = ImageRequirementsFactory()
    }
}
