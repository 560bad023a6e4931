package app.colordetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.color2.ColorUiState
import com.melnelia.color.view.ColorView
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0

/** Calls handleBack for the paint screen; variants 0 and 1 pass false, the others true. */
class ScreenActionLambda(
    private val viewModel: ColorViewModel,
    private val scope: CoroutineScope,
    private val colorView: ColorView,
    private val uiState: State<ColorUiState>,
    private val progressState: State<ColorProgress?>,
    private val selectedState: MutableState<
        com.melnelia.housecolor.viewmodel.SelectedImageInfo?,
    >,
    private val visibleState: MutableState<Boolean>,
    private val variant: Int,
) : Function0<Unit> {

    /**
     * Variants 0 and 1 call handleBack with allowExit false; every other variant passes true. All
     * other arguments are identical, so the variant number alone decides the allowExit flag.
     */
    override fun invoke() {
        when (variant) {
            0, 1 -> handleBack(
                viewModel = viewModel,
                scope = scope,
                colorView = colorView,
                uiState = uiState,
                progressState = progressState,
                selectedState = selectedState,
                visibleState = visibleState,
                allowExit = false,
            )
            else -> handleBack(
                viewModel = viewModel,
                scope = scope,
                colorView = colorView,
                uiState = uiState,
                progressState = progressState,
                selectedState = selectedState,
                visibleState = visibleState,
                allowExit = true,
            )
        }
    }
}
