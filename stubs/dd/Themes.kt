// Stand-in for Material Components' theme colour lookup (obfuscated root kept; Material is not in the build).
package dd

import android.content.Context
import android.util.TypedValue

object Themes {
    /** The colour the context's theme gives [attr]; a theme without it is an error naming [component]. */
    @JvmStatic
    fun resolveColorAttribute(context: Context, attr: Int, component: String?): Int {
        val value = TypedValue()
        require(context.theme.resolveAttribute(attr, value, true)) { "$component requires a value for attribute $attr" }
        return if (value.resourceId != 0) context.getColor(value.resourceId) else value.data
    }
}
