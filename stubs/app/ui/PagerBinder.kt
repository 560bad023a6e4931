// Stand-in for DivKit's pager binder (named so in the tree; DivKit is not built here): remembers each pager's
// model and the item views made for it.
package app.ui

import android.util.SparseArray
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import divmodel.DivPager
import expression.ExpressionResolver
import java.util.WeakHashMap

class PagerBinder {
    val bound = WeakHashMap<DivPagerView, DivPager>()

    companion object {
        @JvmStatic
        fun bindPager(binder: PagerBinder, view: DivPagerView, div: DivPager, resolver: ExpressionResolver) {
            binder.bound[view] = div
            view.requestLayout()
        }

        /** Drops the item views of positions past the pager's items. */
        @JvmStatic
        fun bindPagerItems(items: SparseArray<*>, binder: PagerBinder, view: DivPagerView, resolver: ExpressionResolver, div: DivPager) {
            for (i in items.size() - 1 downTo 0) {
                if (items.keyAt(i) >= div.items.size) items.removeAt(i)
            }
        }
    }
}
