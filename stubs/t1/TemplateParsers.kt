// Stand-in for DivKit's template parsing entry (obfuscated root kept; DivKit is not in the build).
package t1

import org.json.JSONObject

object TemplateParsers {
    /** The parsing environment, which takes the errors of the fields read from [json]. */
    fun <T> readErrorListener(env: T, envName: String, json: JSONObject, jsonName: String): T = env
}
