// Stand-in for DivKit's state description observer (renamed in the tree): stand-in expressions never change.
package binders

class SelectorCallback(val kind: Int, val binder: Any?, val view: Any?) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
