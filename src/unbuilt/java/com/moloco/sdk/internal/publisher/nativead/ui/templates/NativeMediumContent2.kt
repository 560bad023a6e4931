/*
 * Fills the medium template's body slot with a video player. The player stretches to the full
 * width and to the column height left over, and it has no close, countdown, mute or progress
 * controls.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import com.google.android.gms.internal.ads.k3_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.NativeAdConfig
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastAdPlayer
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.VastClickActions
import modifiers.adClickable

@Composable
internal fun ColumnScope.NativeMediumContent2(
    data: NativeMediaData,
    tracker: NativeAdConfig
) {
    // The medium template plays the video, so the media is the video variant.
    val media = data.media as k3_2
    // data.media must be a k3_2, or the cast above throws. The same media.d value feeds
    // adClickable and all three VastClickActions slots.
    val onClick = media.d

    // Inside NativeAdBodyContent, weight(1f, true) gives the player the vertical space left after
    // the header row and button. The 19dp horizontal padding matches the header.
    VastAdPlayer(
        media.c,
        Modifier
            .padding(horizontal = padding)
            .weight(1f, true)
            .fillMaxWidth()
            .adClickable(media.d),
        Color.Black,
        null,
        closeButton = null,
        countdownButton = null,
        muteButton = null,
        clickActions = VastClickActions(onClick, onClick, onClick),
        progressBar = null,
        viewVisibilityTracker = tracker
    )
}
