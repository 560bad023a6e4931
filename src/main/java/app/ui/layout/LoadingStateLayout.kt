/*
 * Decides what a Box shows from the LoadingStatus in a UiStateHolder, and keeps that holder across
 * recreation, starting it at Loading.
 */
package app.ui.layout

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier

@Composable
fun LoadingStateContent(
    modifier: Modifier,
    stateHolder: UiStateHolder,
    loading: () -> Unit,
    errorContent: (@Composable BoxScope.() -> Unit)?,
    loadingContent: (@Composable BoxScope.() -> Unit)?,
    emptyContent: (@Composable BoxScope.() -> Unit)?,
    contentComponentBlock: @Composable BoxScope.() -> Unit
) {
    Box(modifier = modifier) {
        // Reading the state's value here makes the Box recompose whenever the status is set, and a
        // null slot for the current status draws nothing.
        when (stateHolder.getStatusState().value) {
            LoadingStatus.Success -> {
                contentComponentBlock(this)
            }
            LoadingStatus.Empty -> { // Show empty content
                emptyContent?.invoke(this)
            }
            // loading() is called in the composable body, so it runs again on every recomposition
            // of this Box while the status stays Error.
            LoadingStatus.Error -> { // Show error content, then call the loading callback
                errorContent?.invoke(this)
                loading()
            }
            LoadingStatus.Loading -> {
                // Show loading content
                loadingContent?.invoke(this)
            }
        }
    }
}

@Composable
fun rememberUiStateHolder(key: String? = null): UiStateHolder {
    // With no inputs, the holder lives as long as this call site and is restored through
    // stateSaver, which keeps only the LoadingStatus.
    return rememberSaveable(
        inputs = *arrayOf<Any?>(),
        saver = UiStateHolder.stateSaver,
        key = key,
    ) { UiStateHolder(LoadingStatus.Loading) }
}
