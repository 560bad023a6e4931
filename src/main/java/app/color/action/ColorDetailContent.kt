/*
 * Composes the body of a ConstraintLayout for the completed-picture page: a top bar, a framed
 * picture box centred on a guideline, and a button row below the box. Clicks only set the shared
 * MutableState flags or call ColorNavigator and the view model, so the owning screen reacts to
 * those flags. The scope is reset and its references are rebuilt on every composition. The file
 * suppression allows reading the scope's library-internal helpersHashCode.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.color.action

import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.ui3.CompleteUiState
import app.color3.ColorSession
import app.colorui.ImageComponents
import app.completed.ui.BottomButtonsRow
import app.completed.ui.TopBar
import app.launch.ColorNavigator
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.R
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

@Composable
fun ColorDetailContent(
    contentTracker: MutableState<Unit>,
    scope: ConstraintLayoutScope,
    onHelpersChanged: () -> Unit,
    backState: MutableState<Boolean>,
    uiState: State<CompleteUiState>,
    colorView: ColorView,
    colorSource: ColorSourceData,
    viewModel: ColorDetailViewModel,
    detailState: State<ColorSession?>,
    visibleState: State<Boolean>,
    colorDetail: ColorDetail,
    imageState: MutableState<Boolean>,
    isPlaying: MutableState<Boolean>,
    buttonState: MutableState<Boolean>,
    rateState: MutableState<Boolean>
) {
    // Written on every composition, so whatever observes contentTracker learns that this content
    // ran again.
    contentTracker.value = Unit
    // Captured before reset, so the check at the end compares the previous composition's helpers
    // with the ones built now.
    val previousHelpersHashCode = scope.helpersHashCode
    scope.reset()

    val (topBarRef, imageRef, buttonsRef) = scope.createRefs()
    val buttonTopMargin = dimensionResource(R.dimen.completed_bottom_button_top)
    // The guideline sits at 47% of the parent's height. In a 1000 px tall layout it is 470 px from
    // the top, and the picture box is centred on it.
    val guidelineTop = scope.createGuidelineFromTop(0.47f)

    // 顶部工具栏
    TopBar(
        modifier = with(scope) { Modifier.constrainAs(topBarRef, ConstrainToParentStart.INSTANCE) },
        onClickBack = { ColorNavigator.goBack() },
        onClickDelete = { backState.value = true }
    )

    // 局部颜色图片
    ImageComponents.composeImageBox(
        id = R.drawable.img_completed_border,
        modifier = with(scope) {
            // Keyed on the guideline, so the same constraint object is reused until the guideline
            // changes.
            Modifier.constrainAs(imageRef, remember(guidelineTop) { AnchorBelowLambda(guidelineTop) })
        }.size(
            width = dimensionResource(R.dimen.completed_paint_bg_width),
            height = dimensionResource(R.dimen.completed_paint_bg_height)
        )
    ) {
        CompletedBoxContent(uiState, colorView, colorSource, viewModel, detailState, visibleState, colorDetail, imageState)
    }
    // 底部按钮
    BottomButtonsRow(
        modifier = with(scope) {
            Modifier.constrainAs(buttonsRef) {
                top.linkTo(imageRef.bottom, buttonTopMargin)
            }
        },
        ToggleStateAction(viewModel, isPlaying, buttonState, 0),
        ToggleStateAction(viewModel, isPlaying, buttonState, 1),
        { rateState.value = true }
    )

    // Re-measure when the helpers (guidelines, barriers) changed during this composition.
    if (scope.helpersHashCode != previousHelpersHashCode) {
        // SideEffect runs the callback after this composition is applied, not while composing.
        SideEffect(onHelpersChanged)
    }
}
