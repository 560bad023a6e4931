// Stand-in for a DivKit model (renamed by the decompiler; DivKit is not in the build): the JSON it was read from.
package app.div

import org.json.JSONObject

class Separator(val json: JSONObject) {
    companion object {
        @JvmField
        val CREATOR: (Any?, JSONObject) -> Any = { _, json -> Separator(json) }
    }
}
