// Stand-in for DivKit's size reader (renamed by the decompiler; DivKit is not in the build).
package app.div

import org.json.JSONObject

object SizeCreator : (Any?, JSONObject) -> Any {
    val INSTANCE = this

    override fun invoke(env: Any?, json: JSONObject): Any = Size(json)
}
