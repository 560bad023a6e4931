// Stand-in for DivKit's two-way variable binder callbacks (renamed in the tree; DivKit is not built here).
package binding

import inputbinding.ValueUpdater

interface VariableCallbacks {
    fun onVariableChanged(value: Any?)

    fun setViewStateChangeListener(valueUpdater: ValueUpdater)
}
