/*
 * Forwards a long press on the target view to the action binder, tagged with the "long_click"
 * reason.
 */
package app.ui

import android.view.View
import binding.BindingContext
import binders.DivActionBinder as ActionBinder

class ActionLongClickListener(
    val host: ActionBinder,
    val context: BindingContext,
    val target: View,
    val actions: List<*>
) : View.OnLongClickListener {
    override fun onLongClick(v: View): Boolean {
        host.dispatchAction(context, target, actions, "long_click")
        // Returning true consumes the long press.
        return true
    }
}
