// Stand-in for DivKit's gallery binder (renamed in the tree; DivKit is not built here): remembers what each view shows.
package gallery

import binding.BindingContext
import com.yandex.div.core.view2.divs.widgets.DivRecyclerView
import divmodel.DivGallery
import java.util.WeakHashMap

class GalleryBinder {
    private val bound = WeakHashMap<DivRecyclerView, DivGallery>()

    fun bindGallery(view: DivRecyclerView, div: DivGallery, context: BindingContext) {
        if (bound[view] === div) return
        bound[view] = div
        // This only requests a layout here, but DivKit's gallery binder also sets the adapter and
        // item views.
        view.requestLayout()
    }
}
