package app.colordetail

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.melnelia.color.view.ColorView
import kotlinx.coroutines.CoroutineScope
import kotlin.jvm.functions.Function0

/** Calls handleBack for the paint screen; variants 0 and 1 pass false, the others true. */
class ScreenActionLambda(
    private val viewModel: ColorViewModel,
    private val scope: CoroutineScope,
    private val colorView: ColorView,
    private val isCompleted: State<Boolean>,
    private val isBusy: State<Boolean>,
    private val showTips: MutableState<Boolean>,
    private val showAd: MutableState<Boolean>,
    private val variant: Int,
) : Function0<Unit> {

    /**
     * Variants 0 and 1 call handleBack with force false; every other variant passes true. All
     * other arguments are identical, so the variant number alone decides the force flag.
     */
    override fun invoke() {
        when (variant) {
            0, 1 -> handleBack(
                viewModel = viewModel,
                scope = scope,
                view = colorView,
                isCompleted = isCompleted,
                isBusy = isBusy,
                showTips = showTips,
                showAd = showAd,
                force = false,
            )
            else -> handleBack(
                viewModel = viewModel,
                scope = scope,
                view = colorView,
                isCompleted = isCompleted,
                isBusy = isBusy,
                showTips = showTips,
                showAd = showAd,
                force = true,
            )
        }
    }
}
