// Stand-in for DivKit's input validator base (named so in the tree; app.matcher.ExpressionMatcher extends it).
package app.validation

abstract class InputValidator(val allowEmpty: Boolean) {
    abstract fun matches(input: String): Boolean
}
