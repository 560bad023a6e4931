/*
 * Builds the color-detail painting screen from a ColorDetail and its ColorSourceData, showing an
 * error box and stopping if either is missing. A ColorViewModel is created from both inputs, and
 * its UI state is read through derived flags that drive the canvas, settings panel, loading
 * screen, group panel and overlay. Remembered MutableState holders are shared between these
 * children, ColorDetailEffects and handleBack, so each one writes flags that the others read. The
 * screen also sends the LoadPicture intent once, registers a lifecycle observer, and routes every
 * back press through handleBack.
 */
@file:JvmName("ColorDetailScreenKt")

package app.colordetail

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel

import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import com.moloco.sdk.internal.publisher.nativead.l
import com.melnelia.color.view.rememberColorView
import app.color2.ColorFillIntent
import app.color2.ColorMode
import app.colorui.DelayedTask
import app.startup.AdClickableImage
import app.tips.LoadingScreen

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.math.abs

import app.ads.AdsFacade
import app.color3.ColorGroupInfo
import app.util4.CommonUtils as AppGlobals
import app.res.ResHelper
import app.color2.ScreenEvent
import net.brasanix.util.IllegalStateHandler
import com.melnelia.housecolor.R
import app.theme.AppColors
import app.colorui.ContentBox
import app.colorui.ErrorState
import app.colorui.ImagePainters
import app.tips.TipsController
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j1

@Composable
fun ColorDetailContent(detail: ColorDetail?, rawData: ColorSourceData?) {
    // Returns before any remember or effect call, so with a null input the screen is only the
    // failure report and the error box.
    if (detail == null || rawData == null) {
        ColorFillViewModel.reportPictureFailure(detail, "empty color detail")
        ErrorState(Modifier.fillMaxSize().background(AppColors.EmptyBackground, RectangleShape))
        return
    }

    // Keyed on Unit, so analytics are logged once each time this content enters composition, not
    // on every recomposition.
    LaunchedEffect(Unit) {
        logColorDetailAnalytics(detail, rawData)
    }

    // viewModel() returns the instance already stored for the current owner, so the factory, with
    // this detail and rawData, is used only when none exists yet.
    val viewModel: ColorViewModel = viewModel(factory = ColorViewModelFactory(detail, rawData))
    // Collection runs only while the lifecycle is at least STARTED, so flags derived from uiState
    // stop updating in the background.
    val uiState = viewModel._uiState.collectAsStateWithLifecycle()

    // derivedStateOf makes readers recompose only when the boolean changes, not on every uiState
    // emission.
    val isCompleted = remember { derivedStateOf { uiState.value.state == ColorMode.ColorFinished } }
    val isBusy = remember { derivedStateOf { uiState.value.state == ColorMode.Loading } }
    val colorData = remember { derivedStateOf { uiState.value.colorData } }
    // The loading step is the enum ordinal, so reordering ColorMode constants changes what
    // LoadingScreen receives.
    val loadStep = remember { derivedStateOf { uiState.value.state.ordinal } }
    val showZoom = remember { derivedStateOf { uiState.value.showZoom } }
    val guideType = remember { derivedStateOf { uiState.value.guideType } }

    val displayItems = remember { SnapshotStateList<ColorGroupInfo>() }

    val groupsByColor = remember { mutableStateOf<ColorGroupInfo?>(null) }
    val groupsByRegion = remember { mutableStateOf<ColorGroupInfo?>(null) }
    val exploding = remember { mutableStateOf(0) }
    val foreground = remember { mutableStateOf(true) }

    val showAd = remember { mutableStateOf(false) }
    val preview = remember { mutableStateOf(false) }
    val showTips = remember { mutableStateOf(false) }
    val showAnimation = remember { mutableStateOf(false) }
    val showLimitDialog = remember { mutableStateOf(false) }
    val tipsShow = remember { mutableStateOf(false) }
    val t = remember { TipsController(tipsShow) }
    val animationValue = remember { mutableFloatStateOf(0f) }

    val centerZoom = remember { mutableStateOf(Offset(0f, 0f)) }
    val canvasRect = remember { mutableStateOf(Rect(Offset.Zero, Size.Zero)) }

    // True while any of the ad, preview, animation, finished or limit-dialog overlays is up, and
    // ColorDetailEffects copies it into the tips controller.
    val overlayState = remember {
        derivedStateOf {
            showAd.value || preview.value || showAnimation.value || isCompleted.value || showLimitDialog.value
        }
    }

    val scope = rememberCoroutineScope()
    val listState = rememberLazyListState()
    val view = rememberColorView()
    val syncState = remember { DelayedTask() }

    ColorDetailEffects(
        detail, rawData, viewModel,
        scope, view, listState,
        displayItems,
        groupsByColor, groupsByRegion,
        preview, overlayState, t,
        showAnimation, syncState
    )
    // Sends LoadPicture once per entry into composition, after ColorDetailEffects has been
    // composed.
    LaunchedEffect(Unit) { viewModel.handleIntent(ColorFillIntent.LoadPicture) }

    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the lifecycle owner, so a new owner re-registers the observer, and the last
    // expression's value serves as the effect's dispose result.
    DisposableEffect(lifecycleOwner) {
        val observer = ColorDetailLifecycleObserver(detail, foreground)
        lifecycleOwner.lifecycle.addObserver(observer)
        j1(lifecycleOwner, observer, t, 1)
    }

    // Always enabled and passes force=false, so a back press can open the ad prompt instead of
    // quitting.
    BackHandler(true) {
        handleBack(viewModel, scope, view, isCompleted, isBusy, showTips, showAd, false)
    }

    // Half the color group list height plus a device-dependent margin, converted back to dp
    val listHeight = remember {
        val resId = R.dimen.color_group_list_height
        // A zero id or a failed lookup gives 0 px, leaving only the margin in the result.
        val listHeightPx = if (resId != 0) {
            try {
                AppGlobals.appContext.resources.getDimensionPixelSize(resId)
            } catch (e: Throwable) {
                0
            }
        } else {
            0
        }
        val margin = if (ResHelper.isTablet) 90f else 50f
        // Example: 400 px list, density 2, phone margin 50 gives 50*2+0.5 = 100 px after
        // truncation, plus 400/2 = 200, so 300 px, or 150 dp.
        Dp((listHeightPx / 2 + (margin * ResHelper.density + 0.5f).toInt()) / ResHelper.density)
    }

    // Children are drawn in order, so the overlay box drawn last sits above the canvas, panels and
    // loading screen.
    Box(Modifier.fillMaxSize()) {
        Box(Modifier.fillMaxSize().background(AppColors.PaintBackground, RectangleShape)) {
            ContentBox(Modifier.fillMaxSize()) {
                PaintCanvas(listHeight, view, colorData, rawData, viewModel, canvasRect)
            }
            SlidePanel(showTips) {
                // ColorSettingsContent returns a composable lambda, which is invoked right here.
                ColorSettingsContent(showTips, viewModel)()
            }
            LoadingScreen(detail, loadStep, PaintActionLambda(viewModel, 9), PaintActionLambda(viewModel, 10))
            ContentBox(Modifier.align(Alignment.BottomCenter)) {
                ColorGroupPanel(
                    isCompleted, isBusy, showAnimation, showZoom, viewModel, uiState,
                    displayItems, groupsByColor, exploding, listState, view, animationValue
                )
            }
        }
        ContentBox(Modifier.fillMaxSize()) {
            PaintOverlay(
                isCompleted, isBusy, tipsShow, guideType, syncState, preview, showAd, detail, uiState,
                showAnimation, viewModel, animationValue, canvasRect, centerZoom, scope, view, showTips
            )
        }
    }
}

@Composable
fun PlayIcon(showAnimation: State<Boolean>, modifier: Modifier) {
    // Composed only while the animation flag is true, as a 50 dp dark gray play arrow.
    if (showAnimation.value) {
        Icon(Icons.Filled.PlayArrow, null, modifier.size(50.dp), Color.DarkGray)
    }
}

@Composable
fun ZoomIcon(preview: State<Boolean>, modifier: Modifier) {
    // Nothing is composed unless preview is true.
    if (preview.value) {
        Image(
            painter = ImagePainters.loadPainter(R.drawable.icon_zoom),
            contentDescription = null,
            modifier = modifier
        )
    }
}

/**
 * Starts the screen's long-running effects: it keeps the tips controller's dismissed flag in step
 * with overlayState and runs a collector that writes the shared list, group and flag states.
 */
@Composable
fun ColorDetailEffects(
    detail: ColorDetail,
    rawData: ColorSourceData,
    viewModel: ColorViewModel,
    scope: CoroutineScope,
    view: ColorView,
    listState: LazyListState,
    displayItems: SnapshotStateList<ColorGroupInfo>,
    groupsByColor: MutableState<ColorGroupInfo?>,
    groupsByRegion: MutableState<ColorGroupInfo?>,
    preview: MutableState<Boolean>,
    overlayState: State<Boolean>,
    t: TipsController,
    showAnimation: MutableState<Boolean>,
    syncState: DelayedTask
) {
    // Keyed on the value, so the effect restarts and copies the flag each time it flips.
    LaunchedEffect(overlayState.value) {
        t.dismissed = overlayState.value
    }
    // Collection lasts as long as this composable stays in composition and is cancelled when it
    // leaves.
    LaunchedEffect(Unit) {
        DetailCollectScope(
            viewModel, displayItems, view, preview, t, groupsByColor, listState, showAnimation,
            scope, groupsByRegion, syncState, detail, rawData
        ).collect()
    }
}

/**
 * Stores the group even when it is null, clearing the active region, but moves the view's current
 * group only for a non-null group.
 */
fun ColorView.selectColorGroup(activeRegion: MutableState<ColorGroupInfo?>, colorGroup: ColorGroupInfo?) {
    activeRegion.value = colorGroup
    colorGroup?.let { setCurColorGroup(it.groupIndex) }
}

/**
 * Back presses are handled in priority order: ignored while busy, then completion exit, then
 * closing the tips panel, then the ad prompt, then quit or finishing playback.
 */
fun handleBack(
    viewModel: ColorViewModel,
    scope: CoroutineScope,
    view: ColorView,
    isCompleted: State<Boolean>,
    isBusy: State<Boolean>,
    showTips: MutableState<Boolean>,
    showAd: MutableState<Boolean>,
    force: Boolean
) {
    if (isBusy.value) {
        return
    }
    // On a finished picture the interstitial's display state is cleared before the handler runs.
    if (isCompleted.value) {
        AdClickableImage.interstitial?.displayState = null
        IllegalStateHandler.handle()
    } else if (showTips.value) {
        showTips.value = false
    } else {
        // Example: 12 colored entries and regionCount 6 give 6 > 5, so the first press only opens
        // the ad and returns; with showAd now true, the next press goes on. Passing force=true
        // skips this step.
        if (!force && !showAd.value && PaintHolder.session.coloredList.size - viewModel.regionCount > 5) {
            showAd.value = true
            return
        }
        // When the flag and timing checks pass, including the 800 ms gap, the screen quits;
        // otherwise playback is finished and action 12 is launched.
        if (!l.c && (!l.a || l.b > 0L && abs(System.currentTimeMillis() - l.b) >= 800L)) {
            viewModel.handleIntent(ScreenEvent.Quit)
            AdsFacade.onPaintExit()
            val record = AdClickableImage.interstitial
            // The interstitial's display state is cleared before it is activated with the
            // quit_paint tag.
            record?.displayState = null
            record?.activate("quit_paint")
            IllegalStateHandler.handle()
        } else {
            view.finishPlayback(true)
            // Launched on the screen's scope because the action lambda is invoked from a coroutine
            // rather than from this non-suspending handler.
            scope.launch { PaintActionLambda(viewModel, 12)() }
        }
    }
}
