/*
 * Builds the medium template by handing the ad to the generic ShowNativeAd layout, with a video
 * player as the body slot.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.ui.Modifier
import androidx.compose.runtime.Composable
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.NativeAdConfig

@Composable
fun ShowNativeMedium(
    modifier: Modifier?,
    data: NativeMediaData,
    viewVisibilityTracker: NativeAdConfig,
) {
    ShowNativeAd(
        modifier = modifier,
        data = data
    ) {
        // The NativeAdConfig argument is passed on unchanged as the player's visibility tracker.
        NativeMediumContent2(data = data, tracker = viewVisibilityTracker)
    }
}
