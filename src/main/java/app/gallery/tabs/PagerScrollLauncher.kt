package app.gallery.tabs

import androidx.compose.foundation.pager.PagerState
import kotlinx.coroutines.launch

/** 按 action 在 scope 中启动协程，把 pager 滚动到第 0 页（action 为 0）或第 1 页。 */
class PagerScrollLauncher(
    private val scope: kotlinx.coroutines.CoroutineScope,
    private val pagerState: PagerState,
    private val action: Int
) : () -> Unit {
    override fun invoke() {
        when (action) {
            // Action 0 jumps to page 0. Any other value jumps to page 1, with no animation.
            0 -> scope.launch { ScrollToStartPage(pagerState) }
            else -> scope.launch { ScrollToSecondPage(pagerState) }
        }
    }
}
