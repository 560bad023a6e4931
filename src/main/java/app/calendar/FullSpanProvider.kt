/*
 * Supplies lazy-grid item spans that cover a whole row, with both shared instances returning the
 * current column count.
 */
package app.calendar

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.res.ResHelper

class FullSpanProvider(private val index: Int) : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        // This is the same rule GridScreen uses for its column count, so a span of 3 on tablets or
        // 2 on phones fills exactly one row.
        val spanCount = if (ResHelper.isTablet) 3 else 2
        return GridItemSpan(spanCount)
    }

    companion object {
        val fullSpan = FullSpanProvider(0)
        val halfSpan = FullSpanProvider(1)
    }
}
