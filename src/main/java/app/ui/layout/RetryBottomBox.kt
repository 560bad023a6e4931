package app.ui.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.dimen.DimenRes
import app.dimen.StringRes
import app.colorui.RoundButton

/**
 * Composable that displays a bottom-centered "Retry" button.
 *
 * Tapping the button sets the loading status in [UiStateHolder] to [LoadingStatus.Loading]
 * and invokes the [onRetry] callback.
 *
 * @param stateHolder UI state manager for tracking loading status.
 * @param onRetry Callback to trigger the actual retry logic.
 * @param padding Padding applied around the button container.
 */
fun RetryBottomBox(stateHolder: UiStateHolder, onRetry: () -> Any?, padding: PaddingValues):
    @Composable BoxScope.() -> Unit = {
    RoundButton(
        modifier = Modifier
            .padding(padding)
            .padding(bottom = dimensionResource(DimenRes.default_loading_bottom))
            .align(Alignment.BottomCenter)
            .size(
                dimensionResource(DimenRes.retry_button_width),
                dimensionResource(DimenRes.retry_button_height)
            ),
        onClick = {
            stateHolder.getStatusState().value = LoadingStatus.Loading
            onRetry()
        },
        textRes = StringRes.retry
    )
}
