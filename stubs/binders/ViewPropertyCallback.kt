// Stand-in for DivKit's view property observer (renamed in the tree): stand-in expressions never change.
package binders

class ViewPropertyCallback(val view: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
