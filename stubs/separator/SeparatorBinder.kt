// Stand-in for DivKit's separator binder (renamed in the tree; DivKit is not built here).
package separator

import com.yandex.div.core.view2.divs.widgets.DivSeparatorView
import divmodel.DivSeparator
import expression.ExpressionResolver

class SeparatorBinder {
    companion object {
        @JvmStatic
        fun applySeparatorStyle(view: DivSeparatorView, div: DivSeparator, resolver: ExpressionResolver) {
            view.setBackgroundColor((div.color.evaluate(resolver) as Number).toInt())
        }
    }
}
