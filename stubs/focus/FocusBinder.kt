// Stand-in for DivKit's focus binder (renamed in the tree): borders are not drawn without DivKit.
package focus

import android.view.View
import divmodel.Border
import expression.ExpressionResolver

class FocusBinder {
    companion object {
        @JvmStatic
        fun applyBorder(view: View, resolver: ExpressionResolver, border: Border?) {}
    }
}
