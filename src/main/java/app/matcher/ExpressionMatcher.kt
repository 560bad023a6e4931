/*
 * Validates input either by a full-string regex match (kind 1) or by the Boolean result of a
 * stored function (kind 0).
 */
package app.matcher

import app.ui.DispatchingFunction0
import app.validation.InputValidator
import kotlin.text.Regex

class ExpressionMatcher: InputValidator {
    val kind: Int
    val source: Any

    constructor(regex: Regex, allowEmpty: Boolean): super(allowEmpty) {
        kind = 1
        source = regex
    }

    constructor(allowEmpty: Boolean, calculateExpression: DispatchingFunction0): super(allowEmpty) {
        kind = 0
        source = calculateExpression
    }

    /**
     * Empty input passes at once when allowEmpty is set; the function kind ignores input entirely.
     */
    override fun matches(input: String): Boolean =
        allowEmpty && input.isEmpty() || when (kind) {
            0 -> ((source as () -> Any?).invoke() as Boolean)
            else -> ((source as Regex).matches(input))
        }
}
