/*
 * Moves a pager to a page, animating only when it is at most one page away (current 2 to 3
 * animates, 2 to 5 jumps).
 */
package app.category

import androidx.compose.foundation.pager.PagerState
import kotlin.math.abs

suspend fun scrollToPage(pagerState: PagerState, targetPage: Int) {
    if (abs(pagerState.currentPage - targetPage) <= 1) {
        pagerState.animateScrollToPage(targetPage)
    } else {
        pagerState.scrollToPage(targetPage)
    }
}
