// Stand-in for DivKit's next-focus id observer (renamed in the tree): stand-in expressions never change.
package binders

class NextFocusCallback(val view: Any?, val ids: Any?, val kind: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
