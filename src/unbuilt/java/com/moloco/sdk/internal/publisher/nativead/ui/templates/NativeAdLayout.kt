package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.render2.EglAdRenderer

/**
 * Horizontal inset shared by the header row and the medium media player.
 */
internal val padding = 19.dp

/**
 * Show the generic layout of the payload where a decorated content
 * for the body of the ad is provided.
 */
@Composable
fun ShowNativeAd(
    modifier: Modifier?,
    data: EglAdRenderer,
    content: @Composable ColumnScope.() -> Unit
) {
    // A non-null source sets showIcon, which removes the header's top padding and is passed on to
    // the container.
    val showIcon = (data.source != null)

    NativeContainer(modifier, showIcon, data.onClick, data.config) {
        NativeAdBodyContent(it, data, content)
    }
}
