/*
 * Composables that lay out the paint screen's pieces: the canvas, the bottom colour panel, a
 * sliding side panel, the overlay over the canvas, and the exit prompt. Each piece hands its state
 * to helper lambdas and content classes. They keep no shared state of their own: every holder
 * comes from the caller, which reads back what the pieces write, such as the canvas bounds in
 * canvasRect and the zoom centre in centerZoom. The overlay sends top bar taps to the view model
 * as ColorFillIntent values, or sets caller flags such as showTips.
 */
package app.colordetail

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.unit.Dp
import app.color2.ColorFillIntent
import app.color2.ColorUiState
import app.color2.GuideType
import app.color3.ColorGroupInfo
import app.color3.ColorSession
import app.colorui.DelayedTask
import app.tips.TopBar
import app.tips.RemoveWatermarkDialogContent
import app.colorui.CustomDialog
import app.colorui.DialogAlignment
import app.colorui.DialogProperties2
import com.melnelia.housecolor.model.ColorDetail
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import kotlinx.coroutines.CoroutineScope

/** The canvas: the ColorView over the whole screen above the colour panel; [canvasRect] gets its bounds. */
@Composable
fun PaintCanvas(
    listHeight: Dp,
    view: ColorView,
    paintData: State<ColorSession?>,
    rawData: ColorSourceData,
    viewModel: ColorViewModel,
    canvasRect: MutableState<Rect>,
) {
    // placed starts false and survives recomposition; this function only hands it on to the top
    // bar lambda.
    val placed = remember { mutableStateOf(false) }
    // Each layout that moves or resizes the box reports it again, so canvasRect follows the
    // canvas's latest bounds in root coordinates.
    Box(Modifier.fillMaxSize().onGloballyPositioned { canvasRect.value = it.boundsInRoot() }) {
        // TopBarLambda builds a composable lambda that is invoked at once, so its content is
        // placed inside this Box.
        TopBarLambda(listHeight, view, paintData, rawData, viewModel, placed)()
    }
}

/** The colour panel at the bottom: the fill-all and zoom buttons over the list of remaining colours. */
@Composable
fun ColorGroupPanel(
    isCompleted: State<Boolean>,
    isBusy: State<Boolean>,
    showAnimation: State<Boolean>,
    showZoom: State<Boolean>,
    viewModel: ColorViewModel,
    uiState: State<ColorUiState>,
    displayItems: SnapshotStateList<ColorGroupInfo>,
    selected: MutableState<ColorGroupInfo?>,
    exploding: MutableState<Int>,
    listState: LazyListState,
    view: ColorView,
    animationValue: MutableFloatState,
) {
    Box(Modifier.fillMaxWidth()) {
        // ColorLimitBox returns content that takes a BoxScope. Passing this lets its children
        // align within the full-width Box.
        ColorLimitBox(
            isBusy, isCompleted, showAnimation, viewModel, showZoom, animationValue, uiState,
            displayItems, selected, exploding, listState, view, animationValue,
        )(this)
    }
}

/** A panel sliding in from the end while [visible] is true. */
@Composable
fun SlidePanel(visible: State<Boolean>, content: @Composable () -> Unit) {
    // The lambda gets the content's full width and returns it, so the panel enters from a full
    // width off in positive x and leaves the same way.
    AnimatedVisibility(visible.value, enter = slideInHorizontally { it }, exit = slideOutHorizontally { it }) {
        content()
    }
}

/**
 * What lies over the canvas: the top bar (back, store, hints, settings) and [ColorDetailContent]'s
 * layers (hint offer, hint reward badge, guides, gift box, exit prompt).
 */
@Composable
fun PaintOverlay(
    isCompleted: State<Boolean>,
    isBusy: State<Boolean>,
    tipsShow: MutableState<Boolean>,
    guideType: State<GuideType>,
    tipsTask: DelayedTask,
    preview: MutableState<Boolean>,
    showAd: MutableState<Boolean>,
    detail: ColorDetail,
    uiState: State<ColorUiState>,
    showAnimation: MutableState<Boolean>,
    viewModel: ColorViewModel,
    panelHeight: MutableFloatState,
    canvasRect: MutableState<Rect>,
    centerZoom: MutableState<Offset>,
    scope: CoroutineScope,
    view: ColorView,
    showTips: MutableState<Boolean>,
) {
    Box(Modifier.fillMaxSize()) {
        // Of the callbacks, one stores the offset it is given in centerZoom, one sends HintRequest
        // to the view model and one sets showTips.
        TopBar(
            uiState.value.tipsNum,
            tipsTask,
            { centerZoom.value = it },
            ScreenActionLambda(viewModel, scope, view, isCompleted, isBusy, showTips, showAd, 0),
            PaintActionLambda(viewModel, 0),
            { viewModel.handleIntent(ColorFillIntent.HintRequest) },
            { showTips.value = true },
            Modifier.align(Alignment.TopCenter),
        )
        // Being the Box's later child, this layer is drawn over the top bar. It gets the tips task
        // and that task's visibleState as separate arguments.
        ColorDetailContent(
            isCompleted, isBusy, tipsShow, guideType, tipsTask, preview, showAd, detail, uiState, showAnimation,
            viewModel, panelHeight, canvasRect, tipsTask.visibleState, scope, view, showTips,
        ).Content()
    }
}

/** The prompt back shows after many fills: quit ([quit]) or stay; [percent] is the picture's progress. */
@Composable
fun ExitPrompt(showAd: MutableState<Boolean>, detail: ColorDetail, percent: () -> Float, quit: ScreenActionLambda) {
    // The dialog fades in at the centre. Its dismiss callback clears showAd, the same flag that
    // shows it, so one dismissal hides the dialog until showAd is set again.
    if (showAd.value) CustomDialog(
        dismissState = false,
        properties = DialogProperties2(direction = DialogAlignment.CenterFade),
        onDismiss = { showAd.value = false },
    ) {
        // The content lambda is built and invoked in place with the detail, the quit action and
        // the progress supplier.
        RemoveWatermarkDialogContent(detail, showAd, quit, percent, showAd)()
    }
}
