/*
 * Builds the library screen. LibraryPagerHost gets the activity-scoped SplashViewModel and turns
 * its UI state into the category list. It keeps a saveable PageState, which it shares with the
 * progress overlay, the pager and the settings button. LibraryPager picks a start page and scrolls
 * to categories requested on CategoryJumpBus. It also measures the head height and puts the tabbed
 * pager inside RangeSlider. viewModel.isStarted limits the start-page jump to one per view model.
 */
package app.library.pager

import androidx.activity.ComponentActivity
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.listSaver
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalViewConfiguration
import androidx.compose.ui.res.dimensionResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.AnalyticsRegistry
import app.rangeslider.PageState
import app.rangeslider.RangeSlider
import app.rangeslider.RangeSliderLambda
import app.rangeslider.RangeStateFactory
import app.rangeslider.RangeValueConverter
import app.ui.pressfx.fixStatusBarPadding
import kotlinx.coroutines.flow.receiveAsFlow
import app.category.scrollToPage
import com.melnelia.housecolor.bean.CategoryBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import app.category.LibraryComposables
import app.launch.SplashViewModel
import app.splash.SplashUiState
import s5.CategoryJumpBus
import com.melnelia.housecolor.R
import app.colorui.ImageComponents

object PagerScreens {
/**
 * Library pager: the header layout with the category tabs and the pages of [items].
 * Starts on the second page when there is more than one item and the channel value is below 1.
 */
@Composable
fun LibraryPager(
    viewModel: SplashViewModel,
    pageState: PageState,
    items: () -> List<Any>
) {
    val itemList = items()
    val chanelInfo = AnalyticsRegistry.getRunningInfo().daysSinceInstall
    // With daysSinceInstall 0 and three items the start page is 1. With daysSinceInstall 2, or
    // with only one item, it is 0.
    val initialPage = if (chanelInfo >= 1 || itemList.size <= 1) 0 else 1
    val pagerState = rememberPagerState(initialPage) { itemList.size }

    // Keyed on the list size, so the collector restarts with the new list whenever the size
    // changes. It collects nothing while the list is empty.
    LaunchedEffect(itemList.size) {
        if (itemList.isNotEmpty()) {
            CategoryJumpBus.events.receiveAsFlow()
                .flowOn(Dispatchers.Main)
                .collect { uid ->
                    val page = itemList.indexOfFirst { (it as CategoryBean).categoryUid == uid }
                    // An unknown uid gives -1 and is ignored.
                    if (page >= 0) scrollToPage(pagerState, page)
                }
        }
    }
    // Converts the head height dimension to whole pixels for the current density, and RangeSlider
    // receives that as the head height.
    val headHeightPx = with(LocalDensity.current) {
        dimensionResource(R.dimen.library_head_height).roundToPx()
    }
    val configuration = LocalViewConfiguration.current
    // The holder is built once from the first configuration. The plain configuration passed to
    // each page is read again on every recomposition.
    val viewConfigHolder = remember { ViewConfigHolder(configuration) }
    RangeSlider(
        Modifier.fixStatusBarPadding().fillMaxSize(),
        pageState,
        headHeightPx,
        null,
        {}
    ) {
        LibraryColumnContent(itemList, pagerState, viewConfigHolder, configuration)
    }
    // Jump to the initial page only once per view model
    LaunchedEffect(initialPage) {
        // isStarted is set before scrolling. A start page of 0 leaves it false.
        if (!viewModel.isStarted && initialPage != 0) {
            viewModel.isStarted = true
            pagerState.scrollToPage(initialPage)
        }
    }
}

/**
 * Top-level library screen: header, progress overlay, the pager and the settings button.
 */
@Composable
fun LibraryPagerHost() {
    val context = LocalContext.current
    // The cast fails if this composable is hosted in a context that is not a ComponentActivity.
    val viewModel = viewModel<SplashViewModel>(context as ComponentActivity)
    LaunchedEffect(Unit) {
    }
    val observeAsState = viewModel.uiStateFlow.collectAsStateWithLifecycle()
    // A null initBean or categoryList gives an empty list, and then LibraryColumnContent draws
    // nothing.
    val derivedState = remember { derivedStateOf { (observeAsState.value as SplashUiState).initBean?.categoryList.orEmpty() } }
    // rememberSaveable stores the state as a list of Ints, so it survives recreation. It starts
    // from RangeStateFactory.DEFAULT.
    val pageState = rememberSaveable(
        saver = listSaver(
            save = { RangeSliderLambda.saver(this, it) as List<Int> },
            restore = { RangeValueConverter.FROM_LIST(it) as PageState }
        ),
        init = RangeStateFactory.DEFAULT
    )
    // Box layers its children in order, so the settings button sits above the pager, the overlay
    // and the head.
    Box(modifier = Modifier.fillMaxSize()) {
        ImageComponents.composeLibraryHead()
        LibraryComposables.ProgressOverlay(Modifier, pageState)
        // The remembered lambda stays the same instance, and the derived list is read only where
        // LibraryPager calls it.
        val items = remember { { derivedState.value } }
        LibraryPager(
            viewModel,
            pageState,
            items
        )
        LibraryComposables.SettingIconButton(Modifier, pageState)
    }
}
}
