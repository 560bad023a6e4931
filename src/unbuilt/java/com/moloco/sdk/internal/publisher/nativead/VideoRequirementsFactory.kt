/*
 * Builds the native ad request requirements for the video layout. They combine the shared default
 * assets and a video asset into a map keyed by asset id, plus the shared event trackers.
 */
package com.moloco.sdk.internal.publisher.nativead

import com.moloco.sdk.publisher.NativeAdOrtbRequestRequirements

// Video requirements
class VideoRequirementsFactory private constructor() : () -> NativeAdOrtbRequestRequirements.Requirements {
    override fun invoke(): NativeAdOrtbRequestRequirements.Requirements {
        // The cast is unchecked; elements of a wrong type only fail when they are read.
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
            NativeAdOrtbRequestRequirements.Requirements.Asset.Video(3, true),
            DefaultAssets.ctaAsset(),
            DefaultAssets.sponsoredAsset()
        ).associateBy { asset -> asset.id }
        return NativeAdOrtbRequestRequirements.Requirements(assets, eventTrackers)
    }

    companion object {
        @JvmField
        val INSTANCE = VideoRequirementsFactory()
    }
}
