// Stand-in for DivKit's template parsing helpers (R8-renamed; DivKit is not available here): the
// environment's logger, which logs nothing.
package t1

import mk.c_2
import mk.d_2
import org.json.JSONObject

object b_2 {
    @JvmStatic
    fun e(env: c_2, envName: String, json: JSONObject, jsonName: String): d_2 = object : d_2 {}
}
