/*
 * Recomputes whether a wrap layout shows its separators, based on the container's separator
 * settings.
 */
package app.ui

import binders.ContainerBinder
import com.yandex.div.core.view2.divs.widgets.DivWrapLayout
import expressions.ExpressionResolver
import model.ContainerSeparator

// Mode 0 updates line separator visibility, any other mode updates item separator visibility.
class SeparatorVisibilityBinder(
    val divider: ContainerSeparator?,
    ignoredResolver: ExpressionResolver,
    val layout: DivWrapLayout,
    val binder: ContainerBinder,
    val resolver: ExpressionResolver,
    val mode: Int
) : (Any) -> Unit {
    /**
     * The argument is ignored, so each call works from the stored divider and resolver.
     */
    override fun invoke(p1: Any) {
        when (mode) {
            0 -> {
    // The divider may be null, and separatorFlags receives it as it is.
    val show = ContainerBinder.separatorFlags(binder, divider, resolver)
    layout.setShowLineSeparators(show)
}
else -> {
                 // Both branches compute the same flags and differ only in the setter they pass
                 // them to.
                 val show = ContainerBinder.separatorFlags(binder, divider, resolver)
                 layout.setShowSeparators(show)
             }
        }
    }
}
