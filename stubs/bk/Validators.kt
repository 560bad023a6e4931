// Stand-in for DivKit's JSON field reader (obfuscated root kept; DivKit is not in the build).
package bk

import nk.Expression
import org.json.JSONObject

object Validators {
    val ALWAYS_VALID: (Any) -> Boolean = { true }

    /**
     * The field [key] as a constant expression; null when it is absent, can't be converted, is of the
     * wrong type or fails [validator] (the caller then takes [default]).
     */
    fun resolveExpression(
        json: JSONObject, key: String, converter: (Any) -> Any?, validator: (Any) -> Boolean,
        logger: Any?, default: Expression?, typeHelper: (Any) -> Boolean
    ): Expression? {
        val value = json.opt(key)?.let(converter) ?: return null
        return if (typeHelper(value) && validator(value)) Expression(value) else null
    }
}
