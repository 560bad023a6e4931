/*
 * Builds grid content by running the caller's block first, then appending one footer item whose
 * span comes from GridItemSpanProvider and which shows paging status.
 */
package app.div.lambda

import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.Composable

/** 网格内容 lambda：先执行调用方的内容，再追加底部状态项 */
internal class GridContentBuilder(val block: LazyGridScope.() -> Unit, val state: PagingController) : (LazyGridScope) -> Unit {
    override fun invoke(scope: LazyGridScope) {
        block(scope)
        scope.item(
            span = GridItemSpanProvider,
            content = { GridItemContentLambda(state, 0).content(this) }
        )
    }
}
