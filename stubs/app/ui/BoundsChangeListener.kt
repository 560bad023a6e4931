// Stand-in for DivKit's visibility-action enabled observer (named so in the tree; DivKit is not built here):
// remembers whether the action is enabled now. [tracker] is the ui.binding.DivStateHolder that tracks it.
package app.ui

import android.view.View
import com.yandex.div.core.view2.Div2View
import divmodel.DivItem
import divmodel.SightAction
import expression.ExpressionResolver

class BoundsChangeListener(
    val tracker: Any,
    val divView: Div2View,
    val resolver: ExpressionResolver,
    val view: View,
    val div: DivItem,
    val action: SightAction,
) : (Any?) -> Any? {
    var enabled = false
        private set

    override fun invoke(value: Any?): Any? {
        enabled = value == true
        return Unit
    }
}
