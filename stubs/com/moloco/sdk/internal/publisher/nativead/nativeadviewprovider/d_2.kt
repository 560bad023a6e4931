// Stand-in for the Moloco SDK's native ad content (obfuscated name kept): draws nothing without the SDK.
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.runtime.Composable

class d_2(
    val ad: Any?,
    val video: Any?,
    val onAssetClick: Any?,
    val header: Any?,
    val assets: Any?,
    val body: Any?,
    val footer: Any?,
    val enabled: Boolean,
    val onPrivacyClick: Any?,
    val viewVisibilityTracker: Any?,
) {
    @Composable
    fun Content() {}
}
