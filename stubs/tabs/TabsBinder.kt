// Stand-in for DivKit's tabs binder (renamed in the tree; DivKit is not built here): tab title colours.
package tabs

import android.view.ViewGroup
import android.widget.TextView
import divmodel.TabTitleStyle
import expression.ExpressionResolver
import nk.Expression

class TabsBinder {
    companion object {
        @JvmField
        val DEFAULT_TITLE_STYLE = TabTitleStyle(Expression(0xFF000000.toInt()), Expression(0x80000000.toInt()))

        @JvmStatic
        fun applyTitleStyle(titles: ViewGroup, resolver: ExpressionResolver, style: TabTitleStyle) {
            val active = (style.activeTextColor.evaluate(resolver) as Number).toInt()
            val inactive = (style.inactiveTextColor.evaluate(resolver) as Number).toInt()
            for (i in 0 until titles.childCount) {
                val title = titles.getChildAt(i) as? TextView ?: continue
                title.setTextColor(if (title.isSelected) active else inactive)
            }
        }
    }
}
