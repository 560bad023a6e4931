// Stand-in for DivKit's JSON field reader (obfuscated root kept; DivKit is not in the build).
package bk

import nk.Expression
import org.json.JSONArray
import org.json.JSONObject

object Validators {
    val ALWAYS_VALID: (Any) -> Boolean = { true }
    val AS_IS: (Any) -> Any? = { it }

    /**
     * The field [key] as a constant expression; null when it is absent, can't be converted, is of the
     * wrong type or fails [validator] (the caller then takes [default]).
     */
    fun resolveExpression(
        json: JSONObject, key: String, converter: (Any) -> Any?, validator: (Any) -> Boolean,
        logger: Any?, default: Expression?, typeHelper: (Any) -> Boolean
    ): Expression? {
        // Every value becomes a constant Expression here, and logger is never called; DivKit's
        // reader turns strings holding @{…} into evaluated expressions and reports invalid values
        // to the logger.
        val value = json.opt(key)?.let(converter) ?: return null
        return if (typeHelper(value) && validator(value)) Expression(value) else null
    }

    fun readOptionalExpression(
        json: JSONObject, key: String, converter: (Any) -> Any?, validator: (Any) -> Boolean,
        logger: Any?, default: Expression?, typeHelper: (Any) -> Boolean
    ): Expression? = resolveExpression(json, key, converter, validator, logger, default, typeHelper)

    /** The object field [key] read by [creator]; null when absent. */
    fun readOptional(json: JSONObject, key: String, creator: (Any?, JSONObject) -> Any, logger: Any?, env: Any?): Any? =
        json.optJSONObject(key)?.let { creator(env, it) }

    /** The array field [key], each object read by [creator]; null when absent. */
    fun readOptionalList(json: JSONObject, key: String, creator: (Any?, JSONObject) -> Any, logger: Any?, env: Any?): List<Any>? =
        json.optJSONArray(key)?.let { array -> List(array.length()) { array.getJSONObject(it) }.map { creator(env, it) } }

    /** The plain field [key] converted and checked; null when absent or invalid. */
    fun readOptionalValue(json: JSONObject, key: String, converter: (Any) -> Any?, validator: (Any) -> Boolean, logger: Any?): Any? =
        json.opt(key)?.let(converter)?.takeIf(validator)

    /** The array field [key] as a list; null when absent or failing [validator]. */
    fun readOptionalValueList(json: JSONObject, key: String, validator: (List<*>) -> Boolean, logger: Any?): List<Any>? =
        (json.opt(key) as? JSONArray)?.let { array -> List(array.length()) { array.get(it) } }?.takeIf(validator)
}
