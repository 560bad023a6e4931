/*
 * Supplies the footer's span: three columns on tablets, otherwise two, checked against
 * ResHelper.isTablet on every call.
 */
package app.div.lambda

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope
import app.res.ResHelper

/** GridItemSpan 提供者 */
internal object GridItemSpanProvider : (LazyGridItemSpanScope) -> GridItemSpan {
    override fun invoke(scope: LazyGridItemSpanScope): GridItemSpan {
        return GridItemSpan(if (ResHelper.isTablet) 3 else 2)
    }
}
