// Stand-in for DivKit's text span builder (renamed in the tree; DivKit is not built here): hands the text, sized
// for its font, to [action]; DivKit's ranges, images and actions are not laid out here. [styler] is the text
// binder (app.view.ViewStyler) that made it.
package textbinding

import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.widget.TextView
import binding.BindingContext
import com.facebook.applinks.b_2
import divdata.DivSizeUnit

class TextSpanApplier(
    val styler: Any,
    val context: BindingContext,
    val view: TextView,
    val text: String,
    val fontSize: Long,
    val unit: DivSizeUnit,
    val fontFamily: String?,
    val lineHeight: Long?,
    val ranges: List<*>?,
    val actions: List<*>?,
    val images: List<*>?,
) {
    var action: ((CharSequence) -> Unit)? = null

    fun apply() {
        val spanned = SpannableString(text)
        val px = b_2.D0(fontSize, view.resources.displayMetrics, unit)
        spanned.setSpan(AbsoluteSizeSpan(px), 0, spanned.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
        action?.invoke(spanned)
    }
}
