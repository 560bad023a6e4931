/*
 * Takes a value from a callback and, depending on tag, either replaces the owner's source list and
 * republishes the items, or asks the owner to load more.
 */
package app.library.pager

import com.melnelia.housecolor.bean.ColorBean
import paging.state.LoadMore

class StateUpdateLambda(
    private val owner: LibraryViewModel,
    private val tag: Int
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Tag 0 expects a List of ColorBean. Any other tag ignores value.
        when (tag) {
            0 -> {
                @Suppress("UNCHECKED_CAST")
                owner.sourceList = value as List<ColorBean>
                owner.publishItems(false)
            }
            else -> {
                // Load-more request from rememberLoadMoreLayoutState
                owner.onIntent(LoadMore)
            }
        }
    }
}
