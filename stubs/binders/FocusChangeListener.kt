// Stand-in for DivKit's focus listener (renamed in the tree): its borders and actions.
package binders

import android.view.View
import binding.BindingContext
import divmodel.Border
import focus.FocusBinder

class FocusChangeListener(val focusBinder: FocusBinder, val context: BindingContext) : View.OnFocusChangeListener {
    var focusBorder: Border? = null
    var blurredBorder: Border? = null
    var focusActions: List<*>? = null
    var blurActions: List<*>? = null

    override fun onFocusChange(view: View, hasFocus: Boolean) {
        // Only the border changes here; DivKit's listener also runs focusActions or blurActions.
        FocusBinder.applyBorder(view, context.resolver, if (hasFocus && focusBorder != null) focusBorder else blurredBorder)
    }
}
