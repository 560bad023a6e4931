package app.ui.layout

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.DpSize
import app.theme.AppColors
import app.dimen.DimenRes
import app.ui.loading.LoadingBars

/**
 * Composable that displays a bottom-centered loading indicator with customizable padding.
 *
 * @param padding PaddingValues applied to the container around the loading icon.
 */
fun LoadingIndicatorBox(padding: PaddingValues): @Composable BoxScope.() -> Unit = {
    LoadingBars.ShowBars(
        modifier = Modifier
            .padding(padding)
            .padding(bottom = dimensionResource(DimenRes.bottom_nav_height))
            .align(Alignment.BottomCenter),
        color = AppColors.loadingColor,
        size = DpSize(
            dimensionResource(DimenRes.default_loading_size),
            dimensionResource(DimenRes.default_loading_size)
        )
    )
}
