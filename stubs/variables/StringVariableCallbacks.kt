// Stand-in for DivKit's two-way string variable binder callbacks (renamed in the tree; DivKit is not built here).
package variables

interface StringVariableCallbacks {
    fun onVariableChanged(value: Any?)

    fun setValueUpdater(valueUpdater: (String) -> Unit)
}
