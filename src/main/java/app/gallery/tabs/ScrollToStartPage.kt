package app.gallery.tabs

import androidx.compose.foundation.pager.PagerState

/** 把 pager 滚动到第 0 页。 */
suspend fun ScrollToStartPage(pagerState: PagerState) { pagerState.scrollToPage(0) }
