/*
 * Renders the gallery page as a full-size box: a header image, a header, a tab row and a two-page
 * horizontal pager. The tab row's counts come from ColorSummaryViewModel's state flow. That flow
 * is read with lifecycle awareness and cast to ColorCountState. The same pager state goes to both
 * the tab row and the pager, so tapping a tab and swiping pages move together. Counts are
 * requested once, on first composition, by sending LoadCountsIntent to the view model.
 */
package app.colorlist

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.contract.ColorCountState
import app.contract.LoadCountsIntent
import app.dimen.DimenRes
import app.dimen.StringRes
import app.gallery.tabs.GalleryHeader
import app.gallery.tabs.GalleryTabRow
import app.theme.AppColors
import app.colorui.ImageComponents

/**
 * Gallery page with the "progress" and "finished" tabs.
 */
@Composable
fun ColorListScreen() {
  val colorSummaryModel : ColorSummaryViewModel = viewModel()
  // The cast depends on ColorSummaryViewModel starting from ColorCountState(0, 0); any other state
  // type reaching this line would throw a ClassCastException.
  val tabs = colorSummaryModel.uiStateFlow.collectAsStateWithLifecycle().value as ColorCountState
  // Fixed at two pages to match the two tab titles below.
  val pagerState = rememberPagerState( pageCount = { 2 })
  val tabTitles = listOf(
    stringResource(StringRes.progress),
    stringResource(StringRes.finished)
  )

  // Keyed on Unit, so the load runs when the screen enters composition and not again on
  // recomposition.
  LaunchedEffect(Unit) {
    colorSummaryModel.handleIntent(LoadCountsIntent)
  }

  Box(modifier = Modifier.fillMaxSize()) {
    ImageComponents.composeLibraryHead()
    Column() {
      GalleryHeader ()
      // The same horizontal inset is reused for the pager below, so the tab row and the pages
      // share left and right edges.
      val horizontalPadding = dimensionResource(DimenRes.my_gallery_tab_bg_horizontal)
      GalleryTabRow(
        pagerState, tabTitles, tabs, Modifier
          .padding(
            start = horizontalPadding, top = dimensionResource(DimenRes.my_gallery_tab_bg_top),
            end = horizontalPadding, bottom = 0.dp)
      )
      HorizontalPager(
        state = pagerState,
        modifier = Modifier
          .padding(horizontal = dimensionResource(DimenRes.my_gallery_tab_bg_horizontal), vertical = 0.dp) // 使用页面水平 padding
          .fillMaxSize()
          .background(color = AppColors.pageBackground, shape = RectangleShape),
        pageContent = HorizontalPagerContent
      )
    } // end column
  } // end box
}
