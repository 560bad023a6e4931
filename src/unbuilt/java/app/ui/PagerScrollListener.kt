/*
 * Watches a DivPagerView's ViewPager2 and binds each on-screen RecyclerView child to its Div,
 * looked up by adapter position. Binding is scheduled when scrolling goes idle, when a page is
 * selected, and when summed scroll offsets pass a threshold; overflowScrollInPixels and
 * lastSelectedPage carry state between these callbacks. When no child is present and no settled
 * layout is ready, binding waits for the next layout pass.
 */
package app.ui

import android.view.View
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import binding.BindingContext
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import divs.Div
import divs.DivPager

class PagerScrollListener(
    divPager: DivPager,
    val divs: List<Div>,
    val bindingContext: BindingContext,
    val recyclerView: RecyclerView,
    val pagerView: DivPagerView,
) : ViewPager2.OnPageChangeCallback() {

    val divView = bindingContext.divView

    var overflowScrollInPixels = 0
    var lastSelectedPage: Int = RecyclerView.NO_POSITION

    fun bindVisibleItems() {
        for (view in recyclerView.children) {
            val position = recyclerView.getChildAdapterPosition(view)

            // Return rather than continue: children after the first one without an adapter
            // position stay unbound.
            if (position == RecyclerView.NO_POSITION) {
                return
            }

            val div = divs[position]

            divView.div2Component.E().o(bindingContext, view, div)
        }
    }

    fun scheduleBind() {
        if (recyclerView.children.count() > 0) {
            bindVisibleItems()
        } else if (com.facebook.appevents.i.v(recyclerView) && !recyclerView.isLayoutRequested) {
            bindVisibleItems()
        } else {
            recyclerView.addOnLayoutChangeListener(
                object : View.OnLayoutChangeListener {
                    override fun onLayoutChange(
                        view: View,
                        left: Int, top: Int, right: Int, bottom: Int,
                        oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int,
                    ) {
                        // Removed first so this one-shot listener binds only on the next layout
                        // change.
                        recyclerView.removeOnLayoutChangeListener(this)
                        bindVisibleItems()
                    }
                }
            )
        }
    }

    override fun onPageScrollStateChanged(state: Int) {
        super.onPageScrollStateChanged(state)

        if (state == ViewPager2.SCROLL_STATE_IDLE) {
            scheduleBind()
        }
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        super.onPageScrolled(position, positionOffset, positionOffsetPixels)

        overflowScrollInPixels += positionOffsetPixels

        // The threshold is a twentieth of the layout manager's width, 54 px for a width of 1080;
        // with no layout manager it is 0, so any positive offset triggers a bind.
        val pageWidth = if (recyclerView.layoutManager?.width != null) recyclerView.layoutManager!!.width / 20 else 0

        if (overflowScrollInPixels > pageWidth) {
            overflowScrollInPixels = 0
            scheduleBind()
        }
    }

    override fun onPageSelected(position: Int) {
        scheduleBind()

        // Reselecting the same page still schedules a bind but skips the rest.
        if (position == lastSelectedPage) {
            return
        }

        // Skipped on the first selection, while lastSelectedPage still holds NO_POSITION.
        if (lastSelectedPage != RecyclerView.NO_POSITION) {
            divView.I(pagerView)
            divView.div2Component.f()
        }

        val div = divs[position]
        if (com.facebook.applinks.b_2.R(div.value())) {
            divView.l(pagerView, div)
        }

        lastSelectedPage = position
    }
}
