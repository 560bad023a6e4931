// Stand-in for DivKit's variable value updater (renamed in the tree).
package inputbinding

fun interface ValueUpdater {
    fun onValueChanged(value: Any?)
}
