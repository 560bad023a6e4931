/*
 * Renders the medium native template: the shared ShowNativeAd frame filled with a cropped main
 * image that handles its own click.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import app.layout.ImageComposables
import app.startup.adClickable

@Composable
internal fun NativeMedium(modifier: Modifier, data: NativeMediaData, ) {
    NativeAdLayout.ShowNativeAd(
        modifier = modifier,
        data = data,
    ) {
        // The cast works only for data built with the image constructor; data built with the video
        // constructor throws ClassCastException here.
        val asset = (data.media) as AdAsset
        ImageComposables.AdImage(
            asset.image, "main image",
            Modifier.padding(NativeAdLayout.contentPadding).weight(1f, true).fillMaxSize()
                .adClickable(asset.onClick),
            ContentScale.Crop
        )

    }
}
