// Stand-in for DivKit's container model (renamed by the decompiler; DivKit is not in the build): its fields in read order, defaults and checks.
package app.div

import nk.Expression
import org.json.JSONObject

class ContainerDiv(vararg val fields: Any?) {
    companion object {
        val ACTION_ANIMATION_DEFAULT_VALUE = AnimationConfig(JSONObject().put("name", "fade").put("duration", 100).put("start_value", 1.0).put("end_value", 0.6))
        val ALPHA_DEFAULT_VALUE = Expression(1.0)
        val CLIP_TO_BOUNDS_DEFAULT_VALUE = Expression(true)
        val CONTENT_ALIGNMENT_HORIZONTAL_DEFAULT_VALUE = Expression("start")
        val CONTENT_ALIGNMENT_VERTICAL_DEFAULT_VALUE = Expression("top")
        val LAYOUT_MODE_DEFAULT_VALUE = Expression("no_wrap")
        val ORIENTATION_DEFAULT_VALUE = Expression("vertical")
        val VISIBILITY_DEFAULT_VALUE = Expression("visible")
        val HEIGHT_DEFAULT_VALUE = Size(JSONObject().put("type", "wrap_content"))
        val WIDTH_DEFAULT_VALUE = Size(JSONObject().put("type", "match_parent"))
        val ALPHA_VALIDATOR: (Any) -> Boolean = { it as Double in 0.0..1.0 }
        val COLUMN_SPAN_VALIDATOR: (Any) -> Boolean = { it as Int >= 0 }
        val ROW_SPAN_VALIDATOR: (Any) -> Boolean = { it as Int >= 0 }
        val TRANSITION_TRIGGERS_VALIDATOR: (List<*>) -> Boolean = { it.isNotEmpty() }
        /**
         * Unlike DivKit's type helpers, which accept only values of the matching alignment, layout
         * mode, orientation or visibility enum, these accept any string, so unknown names pass.
         */
        private val isName: (Any) -> Boolean = { it is String }
        val TYPE_HELPER_ALIGNMENT_HORIZONTAL = isName
        val TYPE_HELPER_ALIGNMENT_VERTICAL = isName
        val TYPE_HELPER_CONTENT_ALIGNMENT_HORIZONTAL = isName
        val TYPE_HELPER_CONTENT_ALIGNMENT_VERTICAL = isName
        val TYPE_HELPER_LAYOUT_MODE = isName
        val TYPE_HELPER_ORIENTATION = isName
        val TYPE_HELPER_VISIBILITY = isName
    }
}
