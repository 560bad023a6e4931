/*
 * Composes the splash screen's foreground controls from two state flags: a centered retry button
 * and loading bars near the bottom. Each control is emitted only while its flag is true, and both
 * can show at once. The flags are read during composition, so changing either one recomposes the
 * overlay.
 */
package app.anim

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import com.melnelia.housecolor.R
import app.colorui.RoundButton
import com.melnelia.housecolor.R as DimenR
import app.launch.SplashViewModel
import app.theme.AppColors
import app.ui.ThunkProvider
import app.ui.loading.LoadingBars

// Content placed inside the splash screen's Box
@Composable
public fun BoxScope.SplashOverlay(
    retryVisible: State<Boolean>,
    viewModel: SplashViewModel,
    loading: State<Boolean>,
) {
    // The click handler is the invoke method of a ThunkProvider built around the view model. The
    // button's size comes from the retry-button width and height dimens.
    if ( retryVisible.value ) {
        RoundButton(
            R.string.retry,
            ThunkProvider(viewModel, 23)::invoke,
            Modifier.Companion.align(Alignment.Companion.Center).size(
                dimensionResource(R.dimen.splash_retry_button_width),
                dimensionResource(R.dimen.splash_retry_button_height),
            ),
            0L,
            false,
        )
    }

    // The bars are square, using the default loading size for both sides, and are raised from the
    // bottom edge by the dp_150 dimen.
    if ( loading.value ) {
        val default_loading_size = dimensionResource(R.dimen.default_loading_size)
        val defaultLoadingColor = AppColors.loadingColor
        LoadingBars.ShowBars(
            modifier = Modifier.Companion.align(Alignment.Companion.BottomCenter).padding(bottom = dimensionResource(DimenR.dimen.dp_150)),
            size = DpSize(default_loading_size, default_loading_size),
            color = defaultLoadingColor,
        )
    }
}
