/*
 * Shows a paged grid of gallery items backed by ColorListViewModel. It asks the view model for the
 * first load with LoadColorsIntent and for further pages with RefreshIntent. UI state flows from
 * uiStateFlow into derivedList, which fills PagedGrid. Events from the view model's channel go
 * through FlowCollectorAdapter into the UI state holder and the paging controller. The controller
 * is built around the grid's LazyGridState and is then handed to PagedGrid and ShowNoMoreData, so
 * the grid and the footer share one paging state.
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
import app.colorlist.ColorListViewModel
import app.color3.ColorDispatchFunction
import app.colorui.ShowNoMoreData
import app.res.ResHelper
import app.launch.SplashViewModel
import app.div.lambda.PagedGrid
import app.ads.network.CategoryGridFactory
import app.dimen.DimenRes
import app.contract.GalleryItemsState
import app.contract.RefreshIntent
import app.contract.LoadColorsIntent
import app.ui.layout.LoadingStateContent
import app.ui.layout.rememberUiStateHolder

@Composable
fun GalleryAltScreen() {
    // The cast assumes the composition is hosted directly by a ComponentActivity. SplashViewModel
    // is scoped to that activity, so screens in it share one instance, unlike the list view model
    // below.
    val activity = LocalContext.current as ComponentActivity
    val splashViewModel: SplashViewModel = viewModel<SplashViewModel>(viewModelStoreOwner = activity)
    // The list view model is scoped to the nearest ViewModelStoreOwner, which may be narrower than
    // the activity; composing this screen with no owner provided throws at once.
    val owner: ViewModelStoreOwner = LocalViewModelStoreOwner.current ?: throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
    val viewModel: ColorListViewModel = viewModel<ColorListViewModel>(viewModelStoreOwner = owner)

    // Function reference, applied later to the view model and a code to build the action
    // LoadingStateContent runs for loading.
    val actionDispatcher = ::ColorDispatchFunction
    val uiStateHolder = rememberUiStateHolder()
    val uiStateList by viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // Three grid columns on tablets, two otherwise
    val contentFactory = if (ResHelper.isTablet) 3 else 2
    val coroutineContext = rememberCoroutineScope()
    val pagedGrid = rememberLazyGridState()
    // Each time the controller asks for more, it sends RefreshIntent to the view model.
    val requestScope = CategoryGridFactory.rememberPagingController(
        key = null,
        scope = coroutineContext,
        gridState = pagedGrid,
        onLoadMore = { viewModel.handleIntent(RefreshIntent) }
    )

    // Recomputes only when uiStateList changes. The cast assumes every emitted state is a
    // GalleryItemsState; any other type throws ClassCastException when the list is read.
    val derivedList by remember { derivedStateOf { (uiStateList as GalleryItemsState).items } }

    // Both effects are keyed on Unit, so they start once on entering composition, are cancelled on
    // leaving and are not restarted by recomposition.
    LaunchedEffect(Unit) { viewModel.channel.collect(FlowCollectorAdapter(uiStateHolder, requestScope, 3)) }
    LaunchedEffect(Unit) { viewModel.handleIntent(LoadColorsIntent) }

    LoadingStateContent(
        modifier = Modifier,
        stateHolder = uiStateHolder,
        loading = { actionDispatcher(viewModel, 6)() },
        errorContent = null,
        loadingContent = null,
        emptyContent = EmptyStateSlot.inProgress
    ) {
        // Keeps the footer clear of the bottom navigation bar
        val innerInline = Modifier.padding(bottom = dimensionResource(DimenRes.bottom_nav_height))
        ShowNoMoreData(requestScope, innerInline)

        val padding2 = dimensionResource(DimenRes.paint_my_gallery_item_margin_horizontal)
        val gridModifier = Modifier.fillMaxSize().padding(horizontal = padding2)

        PagedGrid(
            columns = GridCells.Fixed(contentFactory),
            modifier = gridModifier,
            layoutState = requestScope,
        ) {
            // Each item gets its index in the current list; the last argument is 1 on this screen
            // and 0 in GalleryScreen.
            derivedList.forEachIndexed { index, data ->
                item(content =
                    GalleryItemSlot(data, index, splashViewModel, 1)
                )
            }
        }
    }
}
