/*
 * Rebuilds a separator drawable from the container's separator style whenever it is invoked.
 */
package app.ui

import android.graphics.drawable.Drawable
import com.yandex.div.core.view2.divs.widgets.DivWrapLayout
import expressions.ExpressionResolver
import model.ContainerSeparator

// Mode 0 sets the line separator drawable, any other mode sets the item separator drawable.
class SeparatorDrawableBinder(
    val divider: ContainerSeparator?,
    ignoredResolver: ExpressionResolver,
    val layout: DivWrapLayout,
    val resolver: ExpressionResolver,
    val mode: Int
) : (Any) -> Unit {
    /**
     * The argument is ignored, so each call rebuilds the drawable from the current divider and
     * resolver.
     */
    override fun invoke(p1: Any) {
        // When there is no divider or it has no style, null is handed to the layout.
        val drawable: Drawable? = if (divider?.style != null) {
            // The drawable is built from the style, the layout's display metrics and the resolver.
            layout.getResources().displayMetrics.let { com.facebook.applinks.b_2.p0(divider.style, it, resolver) }
        } else null
        when (mode) {
            0 -> layout.setLineSeparatorDrawable(drawable)
            else -> layout.setSeparatorDrawable(drawable)
        }
    }
}
