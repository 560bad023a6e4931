/*
 * Reports whether a grid has scrolled to within threshold items of its end; an empty grid never
 * does.
 */
package app.div.lambda

class NearEndCheck(
    val state: PagingController,
    val threshold: Int,
) : Function0<Boolean> {
    override fun invoke(): Boolean {
        val ls = state.gridState.layoutInfo
        val total = ls.totalItemsCount
        if (total <= 0) {
            return false
        }
        // For example, with 100 items, 10 visible and threshold 4, this is 86 < first visible
        // index, so it is true from index 87.
        return total - ls.visibleItemsInfo.size - threshold < state.gridState.firstVisibleItemIndex
    }
}
