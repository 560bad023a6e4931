/*
 * Wraps a composable that takes a Modifier into a no-argument composable that always passes
 * Modifier.fillMaxSize().
 */
package com.moloco.sdk.internal.publisher.nativead.nativeadviewprovider

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

internal fun fillSizeContent(
    content: @Composable (Modifier) -> Unit,
): @Composable () -> Unit = {
    content(Modifier.fillMaxSize())
}
