// Stand-in for DivKit's image binder (named so in the tree; DivKit is not built here): filters, tint and scale.
package app.ui

import android.graphics.PorterDuff
import android.widget.ImageView
import binding.BindingContext
import com.yandex.div.core.view2.divs.widgets.DivImageView
import divmodel.ImageScale

class CopyRowContent {
    /** DivKit's blur/filters are not available here: the view is marked loaded once its bitmap is set. */
    fun applyFilters(view: DivImageView, context: BindingContext, filters: List<*>?) {
        view.imageLoaded = true
        view.invalidate()
    }

    fun applyScaleAndTint(view: DivImageView, tint: Int?, scale: ImageScale) {
        if (tint != null) view.setColorFilter(tint, PorterDuff.Mode.SRC_IN) else view.clearColorFilter()
        view.scaleType = when (scale) {
            ImageScale.FILL -> ImageView.ScaleType.CENTER_CROP
            ImageScale.NO_SCALE -> ImageView.ScaleType.CENTER
            ImageScale.FIT -> ImageView.ScaleType.FIT_CENTER
            ImageScale.STRETCH -> ImageView.ScaleType.FIT_XY
        }
    }
}
