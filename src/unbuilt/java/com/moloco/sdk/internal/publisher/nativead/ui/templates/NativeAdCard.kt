/*
 * Holds the card spacing values and the large template, which wraps the compact row layout in
 * NativeContainer.
 */
package com.moloco.sdk.internal.publisher.nativead.ui.templates

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.render2.EglAdRenderer

internal val cardPadding = 18.dp
internal val cardSpacing = 10.dp

@Composable
fun ShowNativeLarge(
    modifier: Modifier?,
    data: EglAdRenderer
) {
    // The lambda argument fills NativeAdRowContent's showIcon, and the flag given to
    // NativeContainer is true only when data.source is non-null.
    NativeContainer(modifier, (data.source != null), data.onClick, data.config) {
        NativeAdRowContent(it, data)
    }
}
