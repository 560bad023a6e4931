// Stand-in for DivKit's input validator base (renamed in the tree; DivKit is not built here).
package app.validation

abstract class InputValidator(val allowEmpty: Boolean) {
    abstract fun matches(input: String): Boolean
}
