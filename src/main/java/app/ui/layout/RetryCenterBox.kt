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
 * Composable that displays a center-bottom anchored "Retry" button.
 *
 * @param stateHolder UI state holder tracking loading status.
 * @param onRetry Lambda triggered when the retry button is pressed.
 * @param padding Padding applied to the container area.
 */
fun RetryCenterBox(stateHolder: UiStateHolder, onRetry: () -> Any?, padding: PaddingValues):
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
