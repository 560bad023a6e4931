package app.colordetail

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.Dp
import app.startup.AdClickableImage
import app.color3.ColorSession
import app.modifier.fixStatusBarPadding
import com.melnelia.housecolor.R
import app.theme.AppColors
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import kotlin.jvm.functions.Function2

/** Paint area content placed below the top bar. */
class TopBarLambda(
    private val bottomPadding: Dp,
    private val colorView: ColorView,
    private val paintDataState: State<ColorSession?>,
    private val sourceData: ColorSourceData,
    private val viewModel: ColorViewModel,
    private val visibleState: MutableState<Boolean>,
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changedFlags: Int) {
        // Skips only when the changed bits masked with 0b1011 equal 0b0010 and the composer allows
        // skipping; any other pattern, such as the force bit 0b0001, runs the body.
        if ((changedFlags and 0b1011) == 0b0010 && composer.skipping) {
            composer.skipToGroupEnd()
            return
        }
        // Modifier order matters: the status bar fix applies before the top-bar and bottom
        // padding. visibleState turns true at each layout placement.
        AdClickableImage(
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
