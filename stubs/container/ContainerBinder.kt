// Stand-in for DivKit's container binder (renamed in the tree; DivKit is not built here): divider margins and flags.
package container

import android.content.res.Resources
import android.graphics.Rect
import android.widget.LinearLayout
import com.facebook.applinks.b_2
import divmodel.DivPaddings
import divmodel.DividerStyle
import expression.ExpressionResolver

class ContainerBinder {
    companion object {
        /** The divider's margins in px. */
        @JvmStatic
        fun resolveDividerMargins(binder: ContainerBinder, margins: DivPaddings, resources: Resources, resolver: ExpressionResolver): Rect {
            val metrics = resources.displayMetrics
            return Rect(
                b_2.F(margins.left.evaluate(resolver) as Long?, metrics),
                b_2.F(margins.top.evaluate(resolver) as Long?, metrics),
                b_2.F(margins.right.evaluate(resolver) as Long?, metrics),
                b_2.F(margins.bottom.evaluate(resolver) as Long?, metrics),
            )
        }

        /** LinearLayout's SHOW_DIVIDER_* flags for the style. */
        @JvmStatic
        fun resolveShowDividers(binder: ContainerBinder, style: DividerStyle, resolver: ExpressionResolver): Int {
            var flags = LinearLayout.SHOW_DIVIDER_NONE
            if (style.showAtStart.evaluate(resolver) == true) flags = flags or LinearLayout.SHOW_DIVIDER_BEGINNING
            if (style.showBetween.evaluate(resolver) == true) flags = flags or LinearLayout.SHOW_DIVIDER_MIDDLE
            if (style.showAtEnd.evaluate(resolver) == true) flags = flags or LinearLayout.SHOW_DIVIDER_END
            return flags
        }
    }
}
