// Stand-in for DivKit's action binder (renamed in the tree).
package binders

import com.yandex.div.core.view2.Div2View
import expression.ExpressionResolver

class DivActionBinder {
    /** Runs a list of div actions for [reason]; without DivKit there is nothing to run. */
    fun handleBulkActions(divView: Div2View, resolver: ExpressionResolver, actions: List<*>, reason: String, onEach: Any?) {}
}
