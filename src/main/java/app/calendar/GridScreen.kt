/*
 * Builds the daily calendar screen. It sends LoadInit once on entry, derives the list of days from
 * the view model's UI state, and passes that list, the column count and a window rect to
 * StatePageContent inside a PaddedBox driven by the UI state holder. A separate effect collects
 * the view model's channel into the same holder and paging controller for as long as the screen
 * stays composed. The paging controller's callback asks the view model for more pages.
 */
package app.calendar

import android.graphics.Rect
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.window.layout.WindowMetricsCalculator
import app.ads.network.CategoryGridFactory
import app.colorui.ImageComponents
import app.loadstate.LoadInit
import app.loadstate.LoadInitCached
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadMore
import app.loadstate.LoadMoreSuccess
import app.res.ResHelper
import app.ui.ThunkProvider
import app.ui.layout.PaddedBox
import app.ui.layout.rememberUiStateHolder
import app.util4.CommonUtils

@Composable
fun GridScreen() {
    val viewModel = viewModel<CalendarViewModel>()
    val uiStateHolder = rememberUiStateHolder()
    val uiStateFlow = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    val columnCount = if (ResHelper.isTablet) 3 else 2
    val scope = rememberCoroutineScope()
    val lazyGridState = rememberLazyGridState()
    // Each call of this callback sends the LoadMore intent to the view model.
    val pagingController = CategoryGridFactory.rememberPagingController(null, scope, lazyGridState) {
        viewModel.onIntent(LoadMore)
    }
    // Created once, so the grid receives the same State object on every recomposition.
    val refreshState = remember {
        derivedStateOf {
            // Only the three data-bearing states yield a list, and any other state gives an empty
            // list, so the grid shows no days.
            when (val state = uiStateFlow.value) {
                is LoadInitCached -> state.dataList
                is LoadInitSuccess -> state.dataList
                is LoadMoreSuccess -> state.dataList
                else -> emptyList()
            }
        }
    }
    // Because the effect is keyed on Unit, collection starts once and is cancelled only when
    // GridScreen leaves composition.
    LaunchedEffect(Unit) {
        DailyFlowCollector(viewModel, uiStateHolder, pagingController)
    }
    // The rect is captured once, when first composed. A later resize does not recompute it; it
    // changes only through writes to the MutableState.
    val rectState = remember {
        // Bounds of the current activity window, or the screen size when no usable activity exists
        val calculator = WindowMetricsCalculator.getOrCreate()
        // A finishing or destroyed activity is treated as absent, so only a live activity's window
        // is measured.
        val activity = CommonUtils.activity
            ?.takeUnless { it.isFinishing || it.isDestroyed }
        mutableStateOf(
            activity?.let {
                calculator.computeCurrentWindowMetrics(it).bounds
            } ?: Rect(0, 0, ResHelper.screenWidth, ResHelper.screenHeight)
        )
    }
    // Keyed on Unit, so the first page is requested once per entry into composition and not on
    // every recomposition.
    LaunchedEffect(Unit) {
        viewModel.onIntent(LoadInit)
    }
    Box(Modifier.fillMaxSize()) {
        // The library head is drawn first, so the PaddedBox content is layered above it in the
        // Box.
        ImageComponents.composeLibraryHead(0.4f)
        PaddedBox(
            uiStateHolder = uiStateHolder,
            onRetry = ThunkProvider(viewModel, 13),
            mainContent = {
                StatePageContent(pagingController, columnCount, refreshState, rectState)
            },
        )
    }
}
