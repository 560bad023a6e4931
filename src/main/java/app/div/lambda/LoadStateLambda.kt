/*
 * Wraps a PagingController as a no-argument lambda whose kind selects a retry action, a
 * visible-rows estimate or a reached-bottom check.
 */
package app.div.lambda

/**
 * 基于 PagingController 的无参 lambda，按 kind 分发
 */
internal class LoadStateLambda(val state: PagingController, val kind: Int) : () -> Any {
    override fun invoke(): Any {
        return when (kind) {
            // 无参动作：切换为加载中
            0 -> { state.handleState(LoadState.Loading) }
            // () -> Float: 首个可见项到视口末端可容纳的项数
            1 -> {
                val gridState = state.gridState
                val visibleItemInfo = gridState.layoutInfo.visibleItemsInfo.firstOrNull()
                if (visibleItemInfo == null) 1f
                else {
                    // Example: a viewport ending at 1000 and a first item at y 200 with height 400
                    // give (1000 - 200) / 400 = 2.0 items.
                    val itemSize = visibleItemInfo.size.height
                    (gridState.layoutInfo.viewportEndOffset - visibleItemInfo.offset.y).toFloat() / itemSize
                }
            }
            // () -> Boolean: 是否已滚动到底部
            else -> {
                val layoutInfo = state.gridState.layoutInfo
                val totalItemsNumber: Int = layoutInfo.totalItemsCount
                // Example: 50 items, 6 visible and a first visible index of 44 give 44 <= 44, so
                // the result is true. An empty grid never counts as at the bottom.
                totalItemsNumber > 0 && (totalItemsNumber - layoutInfo.visibleItemsInfo.size <= state.gridState.firstVisibleItemIndex)
            }
        }
    }
}
