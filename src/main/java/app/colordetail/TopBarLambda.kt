/*
 * Draws the paint area. ColorViewHost is inset from the status bar, padded at the top by the top
 * bar height and at the bottom by bottomPadding, and shows the current session from
 * paintDataState. It sends back clicks to the view model's actionHandler.
 */
package app.colordetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import com.melnelia.color.view.ColorViewHost
import app.color3.ColorSession
import app.ui.pressfx.fixStatusBarPadding
import com.melnelia.housecolor.R
import app.theme.AppColors
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData

/** Paint area content placed below the top bar. */
class TopBarLambda(
    private val bottomPadding: Dp,
    private val colorView: ColorView,
    private val paintDataState: State<ColorSession?>,
    private val sourceData: ColorSourceData,
    private val viewModel: ColorViewModel,
    private val visibleState: MutableState<Boolean>,
) {

    @Composable
    operator fun invoke() {
        // Padding is applied before fillMaxSize, so the inset area is what fills the screen.
        // Reading paintDataState.value here makes the host recompose when the session changes.
        // visibleState is set to true on every layout pass, not only the first.
        ColorViewHost(
            modifier = Modifier
                .fixStatusBarPadding()
                .padding(top = dimensionResource(R.dimen.top_bar_height), bottom = bottomPadding)
                .fillMaxSize()
                .onGloballyPositioned { visibleState.value = true },
            colorView = colorView,
            paintData = paintDataState.value,
            sourceData = sourceData,
            palette = AppColors.paintBackground,
            onBackClick = viewModel.actionHandler,
        )
    }
}
