/*
 * Applies a new pager orientation and then brings the dependent state up to date. The orientation
 * is set on the view first, then copied into the adapter, and then page offsets and layout are
 * recomputed. This order means the recomputation sees the new axis.
 */
package app.ui

import androidx.recyclerview.widget.RecyclerView
import com.yandex.div.core.view2.divs.DivPagerBinder
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import expressions.ExpressionResolver
import model.PagerOrientation
import model.PagerSpec

class PagerOrientationBinder(
    val offsets: android.util.SparseArray<Float>,
    val binder: PagerBinder,
    val pagerView: DivPagerView,
    val resolver: ExpressionResolver,
    val pagerData: PagerSpec
) : (Any) -> Unit {
    override fun invoke(p1: Any) {
        // Any value other than HORIZONTAL maps to vertical scrolling.
        val orientation = if (p1 as PagerOrientation == PagerOrientation.HORIZONTAL) RecyclerView.HORIZONTAL else RecyclerView.VERTICAL
        pagerView.setOrientation(orientation)
        (pagerView.getViewPager().adapter as DivPagerBinder.PagerAdapter).v = pagerView.getOrientation()
        val pager = pagerView
        // The shared offsets array goes to the recomputation together with the binder, resolver
        // and pager data.
        PagerBinder.updatePageOffsets(offsets, binder, pager, resolver, pagerData)
        PagerBinder.updateLayout(binder, pager, pagerData, resolver)
    }
}
