// Stand-in for DivKit's action binder (renamed in the tree).
package binders

import android.view.View
import binding.BindingContext
import com.yandex.div.core.view2.Div2View
import expression.ExpressionResolver

class DivActionBinder {
    /** Runs a list of div actions for [reason]; without DivKit there is nothing to run. */
    fun handleBulkActions(divView: Div2View, resolver: ExpressionResolver, actions: List<*>, reason: String, onEach: Any?) {}

    /** Runs the actions of [target] for [reason] (a long click); without DivKit there is nothing to run. */
    fun dispatchAction(context: BindingContext, target: View, actions: List<*>, reason: String) {}
}
