// Stand-in for DivKit's layout observer (renamed in the tree): stand-in expressions never change.
package binders

class ViewUpdateCallback(val view: Any?, val div: Any?, val resolver: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
