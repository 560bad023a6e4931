/*
 * Shows a paged grid of gallery items backed by GalleryViewModel, with the same structure as
 * GalleryAltScreen. ReloadIntent starts the first load and LoadMoreIntent fetches later pages. The
 * screen collects uiStateFlow with the lifecycle and maps it to the item list drawn by PagedGrid.
 * Channel events are routed through FlowCollectorAdapter to both the state holder used by
 * LoadingStateContent and the paging controller. It differs from GalleryAltScreen only in the view
 * model, the intents, the dispatch code 5, the empty slot and the item flag 0.
 */
package app.gallery.tabs

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.calendar.FlowCollectorAdapter
import app.colorlist.GalleryViewModel
import app.color3.ColorDispatchFunction
import app.colorui.ShowNoMoreData
import app.res.ResHelper
import app.launch.SplashViewModel
import app.div.lambda.PagedGrid
import app.ads.network.CategoryGridFactory
import app.dimen.DimenRes
import app.contract.GalleryItemsState
import app.contract.LoadMoreIntent
import app.contract.ReloadIntent
import app.ui.layout.LoadingStateContent
import app.ui.layout.rememberUiStateHolder

@Composable
fun GalleryScreen() {
    // Requires a ComponentActivity as the local context. Any other context type throws
    // ClassCastException before anything is composed.
    val activity = LocalContext.current as ComponentActivity
    val splashViewModel: SplashViewModel = viewModel<SplashViewModel>(viewModelStoreOwner = activity)
    // A missing owner is a hard failure here, not a fallback to the activity.
    val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: GalleryViewModel = viewModel<GalleryViewModel>(viewModelStoreOwner = owner)

    // Applied to the view model with code 5 when LoadingStateContent triggers loading.
    val actionDispatcher = ::ColorDispatchFunction
    val uiStateHolder = rememberUiStateHolder()
    val uiStateList by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Three grid columns on tablets, two otherwise
    val contentFactory = if (ResHelper.isTablet) 3 else 2
    val coroutineContext = rememberCoroutineScope()
    val pagedGrid = rememberLazyGridState()
    // Paging requests from the grid become LoadMoreIntent; key is null, so no key separates this
    // controller's state.
    val requestScope = CategoryGridFactory.rememberPagingController(
        key = null,
        scope = coroutineContext,
        gridState = pagedGrid,
        onLoadMore = { viewModel.handleIntent(LoadMoreIntent) }
    )

    // Re-derives the list only when the collected state object changes. A state that is not
    // GalleryItemsState fails the cast when read.
    val derivedList by remember { derivedStateOf { (uiStateList as GalleryItemsState).items } }

    // Runs for as long as the screen stays composed; recomposition does not restart this collector
    // or the initial ReloadIntent below.
    LaunchedEffect(Unit) { viewModel.channel.collect(FlowCollectorAdapter(uiStateHolder, requestScope, 3)) }
    LaunchedEffect(Unit) { viewModel.handleIntent(ReloadIntent) }

    LoadingStateContent(
        modifier = Modifier,
        stateHolder = uiStateHolder,
        loading = { actionDispatcher(viewModel, 5)() },
        errorContent = null,
        loadingContent = null,
        emptyContent = EmptyStateSlot.finished
    ) {
        // Keeps the footer clear of the bottom navigation bar
        val innerInline = Modifier.padding(bottom = dimensionResource(DimenRes.bottom_nav_height))
        // The bottom padding keeps the footer clear of the bottom navigation bar.
        ShowNoMoreData(requestScope, innerInline)

        val padding3 = dimensionResource(DimenRes.paint_my_gallery_item_margin_horizontal)
        val gridModifier = Modifier.fillMaxSize().padding(horizontal = padding3)

        PagedGrid(
            columns = GridCells.Fixed(contentFactory),
            modifier = gridModifier,
            layoutState = requestScope,
        ) {
            // Items are added in list order with their index; the final argument 0 sets this
            // screen apart from GalleryAltScreen's 1.
            derivedList.forEachIndexed { index, data ->
                item(content =
                    GalleryItemSlot(data, index, splashViewModel, 0)
                )
            }
        }
    }
}
