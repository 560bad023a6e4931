/*
 * Shows one category's paged grid inside a padded container that offers a retry. A ViewModel
 * scoped to the hosting activity and keyed by the category uid supplies a UI state flow. The
 * screen narrows that flow to the current data list. It hands that list, a paging controller bound
 * to the grid scroll state, the column count and the window bounds to CategoryGridPage. Two
 * one-shot effects run alongside each other: one feeds StateCollector with the ViewModel, holder
 * and controller, and the other starts the screen's initial work.
 */
package app.category

import android.app.Activity
import android.graphics.Rect
import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.window.layout.WindowMetrics
import androidx.window.layout.WindowMetricsCalculator
import app.ads.network.CategoryGridFactory
import app.dimen.DimenRes
import app.library.pager.LibraryViewModel
import app.library.pager.LibraryViewModelFactory
import app.library.pager.StateUpdateLambda
import app.res.ResHelper
import app.ui.ThunkProvider
import app.ui.layout.PaddedBox
import app.ui.layout.rememberUiStateHolder
import app.util4.CommonUtils
import com.melnelia.housecolor.bean.CategoryBean
import paging.state.LoadInitCached
import paging.state.LoadInitSuccess
import paging.state.LoadMoreSuccess
import kotlinx.coroutines.CoroutineScope

@Composable
fun CategoryScreen(
    categoryBean: CategoryBean,
    isAccdmp: Boolean
) {
    // The cast throws unless the composable is hosted by a ComponentActivity; that same activity
    // is also the ViewModel store owner below.
    val activity = LocalContext.current as ComponentActivity
    // Keying by categoryUid gives each category its own ViewModel in the activity's store, so
    // different categories never share state, and returning to a category reuses its instance; the
    // factory runs only when no instance exists yet for that key.
    val viewModel = viewModel<LibraryViewModel>(
        viewModelStoreOwner = activity,
        key = categoryBean.categoryUid,
        factory = LibraryViewModelFactory(categoryBean, isAccdmp),
        extras = activity.defaultViewModelCreationExtras
    )
    val uiState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // This same holder is given to StateCollector and PaddedBox, so state written by the collector
    // is what the container renders.
    val uiStateHolder = rememberUiStateHolder(categoryBean.categoryUid)

    val columns: Int = if (ResHelper.isTablet) 3 else 2
    val ioScope: CoroutineScope = rememberCoroutineScope()
    val gridState = rememberLazyGridState()

    // Built from the grid state and the coroutine scope remembered here, so the controller and
    // CategoryGridPage, which receives it, work on one scroll position and both end with this
    // composition.
    val carouselController = CategoryGridFactory.rememberPagingController(
        categoryBean.categoryUid,
        ioScope,
        gridState,
    ) { StateUpdateLambda(viewModel, 1)(null) }
    // derivedStateOf recomputes only when uiState changes. Only the cached, initial-success and
    // load-more-success states carry data, and every other state yields an empty list, so the grid
    // always gets a list whatever the load phase.
    val isPagerDataUpdated = remember {
        derivedStateOf {
            when (val state = uiState.value) {
                is LoadInitCached -> state.dataList
                is LoadInitSuccess -> state.dataList
                is LoadMoreSuccess -> state.dataList
                else -> emptyList()
            } as List<Any>
        }
    }
    // Keyed on Unit, so this starts once when the screen enters composition and is cancelled when
    // it leaves; StateCollector runs inside this coroutine for that whole time.
    LaunchedEffect(Unit) {
        StateCollector(
            viewModel,
            uiStateHolder,
            carouselController
        )
    }

    // Window bounds of the live activity, else the full screen size
    val bounds: MutableState<Rect?> = remember {
        // Computed only on first composition; later window size changes don't reach it unless
        // something writes to this state.
        mutableStateOf(
            value = WindowMetricsCalculator.getOrCreate().let {
                val currentActivity: Activity? = CommonUtils.activity
                    ?.takeIf { candidate -> !candidate.isFinishing && !candidate.isDestroyed }
                if (currentActivity != null) {
                    val metrics: WindowMetrics = it.computeCurrentWindowMetrics(currentActivity)
                    metrics.bounds
                } else {
                    Rect(
                        0, 0,
                        ResHelper.screenWidth, ResHelper.screenHeight
                    )
                }
            }
        )
    }
    // A separate effect gets its own coroutine, so ScreenInitCoroutine starts without waiting for
    // StateCollector to return.
    LaunchedEffect(Unit) {
        ScreenInitCoroutine(
            viewModel
        )
    }
    Box(Modifier.fillMaxSize()) {
        // Retry requests go to the ViewModel through ThunkProvider, and the grid gets bottom
        // padding of library_head_height.
        PaddedBox(
            uiStateHolder = uiStateHolder,
            onRetry = ThunkProvider(viewModel, 22),
            contentPadding = PaddingValues(
                bottom = dimensionResource(id = DimenRes.library_head_height)
            ),
            mainContent = {
                CategoryGridPage(
                    carouselController,
                    columns,
                    categoryBean,
                    isPagerDataUpdated,
                    bounds
                )
            }
        )
    }
}
