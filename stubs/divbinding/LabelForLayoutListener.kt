// Stand-in for DivKit's deferred label binding (renamed in the tree): after the next layout the label named
// by the validator points at the input while its value is invalid.
package divbinding

import android.view.View
import com.yandex.div.core.view2.Div2View
import errors.ErrorCollector
import validation.InputValidator

class LabelForLayoutListener(
    val ids: Div2View.ViewIds,
    val validator: InputValidator,
    val input: View,
    val valid: Boolean,
    val errors: ErrorCollector,
    val error: Throwable,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        v.removeOnLayoutChangeListener(this)
        val id = ids.idFor(validator.labelId)
        val label = if (id != -1) input.rootView.findViewById<View>(id) else null
        if (label == null) errors.report(error) else label.labelFor = if (!valid) input.id else -1
    }
}
