// Stand-in for DivKit's model readers (renamed by the decompiler; DivKit is not in the build); backgrounds and child divs stay JSON.
package app.div

import org.json.JSONObject

object Creators {
    val ASPECT: (Any?, JSONObject) -> Any = { _, json -> Aspect(json) }
    val BACKGROUND: (Any?, JSONObject) -> Any = { _, json -> json }
    val ITEM_BUILDER: (Any?, JSONObject) -> Any = { _, json -> ItemBuilder(json) }
    val DIV: (Any?, JSONObject) -> Any = { _, json -> json }
    val CHANGE_TRANSITION: (Any?, JSONObject) -> Any = { _, json -> ChangeTransition(json) }
    val APPEARANCE_TRANSITION: (Any?, JSONObject) -> Any = { _, json -> AppearanceTransition(json) }
}
