// Stand-in for DivKit's JSON field reader (R8-renamed; DivKit is not available here), named as
// app/util4/CommonUtils.kt names it: optional fields read as absent, a required one as it stands.
package bk

import org.json.JSONObject

object d_2 {
    @JvmField val a: Any? = null
    @JvmField val d: Any? = null

    /**
     * Gives the raw, unconverted value and null for a missing key; DivKit's required read converts
     * the value and throws when the key is absent.
     */
    @JvmStatic fun b(json: JSONObject, key: String, converter: Any?): Any? = json.opt(key)
    @JvmStatic fun f(json: JSONObject, key: String, converter: Any?, logger: Any?, env: Any?, typeHelper: Any?): Any? = null
    @JvmStatic fun i(json: JSONObject, key: String, converter: Any?, validator: Any?, logger: Any?): Any? = null
    @JvmStatic fun k(json: JSONObject, key: String, creator: Any?, logger: Any?, env: Any?): Any? = null
    @JvmStatic fun <T> l(json: JSONObject, key: String, converter: Any?, validator: Any?, logger: Any?, fallback: T?, typeHelper: Any?): T? = null
    @JvmStatic fun o(json: JSONObject, key: String, converter: Any?, logger: Any?): List<Any?>? = null
    @JvmStatic fun p(json: JSONObject, key: String, creator: Any?, logger: Any?, env: Any?): List<Any?>? = null
}
