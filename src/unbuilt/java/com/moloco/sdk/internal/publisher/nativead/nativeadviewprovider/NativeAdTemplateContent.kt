/*
 * Adapts a fixed set of template items and click handlers into a composable that takes a Modifier,
 * forwarding everything to NativeMedium.
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.moloco.sdk.internal.publisher.nativead.ui.templates.ClickableTextItem
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMediaData
import com.moloco.sdk.internal.publisher.nativead.ui.templates.NativeMedium
import com.moloco.sdk.internal.publisher.nativead.ui.templates.TemplateProgressState

/**
 * The caller's Modifier becomes NativeMedium's first argument, and the six items and two handlers
 * are packed positionally into NativeMediaData, so reordering parameters here changes which slot
 * each one lands in.
 */
internal fun nativeAdTemplateContent(
    titleTemplate: ClickableTextItem,
    bodyTemplate: ClickableTextItem,
    mediaTemplate: ClickableTextItem,
    iconTemplate: ClickableTextItem,
    ctaTemplate: TemplateProgressState,
    footerTemplate: ClickableTextItem,
    onAdClick: () -> Unit,
    onAssetClick: AssetIdClickAction,
): @Composable (Modifier) -> Unit = {
    NativeMedium(
        it,
        NativeMediaData(
            titleTemplate,
            bodyTemplate,
            mediaTemplate,
            iconTemplate,
            ctaTemplate,
            footerTemplate,
            onAdClick,
            onAssetClick,
        ),
    )
}
