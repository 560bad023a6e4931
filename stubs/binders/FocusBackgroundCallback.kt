// Stand-in for DivKit's focus background observer (renamed in the tree): stand-in expressions never change.
package binders

class FocusBackgroundCallback(
    val binder: Any?,
    val view: Any?,
    val context: Any?,
    val drawable: Any?,
    val backgrounds: Any?,
    val focusBackgrounds: Any?,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {}
}
