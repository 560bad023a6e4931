/*
 * Forwards a state holder and the content slots to LoadingStateContent at full size. If the caller
 * omits the loading, empty or error slot, a default built from the same padding and retry action
 * is used.
 */
package app.ui.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * Default values may refer only to earlier parameters, so contentPadding has to come before the
 * slots. The padding reaches only the default slots, not mainContent or the modifier.
 */
@Composable
fun PaddedBox(
    modifier: Modifier = Modifier,
    uiStateHolder: UiStateHolder,
    onRetry: () -> Any?,
    contentPadding: PaddingValues = PaddingValues(all = 0.dp),
    loadingContent: (@Composable BoxScope.() -> Unit)? = LoadingIndicatorBox(contentPadding),
    emptyContent: (@Composable BoxScope.() -> Unit)? = RetryCenterBox(uiStateHolder, onRetry, contentPadding),
    errorContent: (@Composable BoxScope.() -> Unit)? = RetryBottomBox(uiStateHolder, onRetry, contentPadding),
    mainContent: @Composable BoxScope.() -> Unit
) {
    // Fills the maximum size on top of the given modifier. The default slots reuse the same state
    // holder, retry action and padding.
    LoadingStateContent(
        modifier = modifier.fillMaxSize(),
        stateHolder = uiStateHolder,
        loading = {},
        errorContent = errorContent,
        loadingContent = loadingContent,
        emptyContent = emptyContent,
        contentComponentBlock = mainContent
    )
}
