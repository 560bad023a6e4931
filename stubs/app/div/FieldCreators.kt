// Stand-in for DivKit's model readers (renamed by the decompiler; DivKit is not in the build); extensions stay JSON.
package app.div

import org.json.JSONObject

object FieldCreators {
    val EXTENSION: (Any?, JSONObject) -> Any = { _, json -> json }
    val FOCUS: (Any?, JSONObject) -> Any = { _, json -> Focus(json) }
}
