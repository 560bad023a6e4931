// Stand-in for DivKit's select-input binder state (the tree names it app.ui.SelectionHolder): the binding it
// works in and the action binder that runs the selection actions.
package app.ui

import binders.DivActionBinder
import binding.BindingContext

class SelectionHolder(val bindingContext: BindingContext, val actionBinder: DivActionBinder)
