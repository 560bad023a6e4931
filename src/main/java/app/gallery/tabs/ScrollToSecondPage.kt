package app.gallery.tabs

import androidx.compose.foundation.pager.PagerState

/** 把 pager 滚动到第 1 页。 */
suspend fun ScrollToSecondPage(pagerState: PagerState) { pagerState.scrollToPage(1) }
