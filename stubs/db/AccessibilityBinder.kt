// Stand-in for DivKit's accessibility binder (renamed in the tree): modes map to importantForAccessibility.
package db

import android.view.View
import com.yandex.div.core.view2.Div2View
import divmodel.AccessibilityType
import divmodel.DivBase
import divmodel.DivMode
import expression.ExpressionResolver

class AccessibilityBinder(@JvmField val enabled: Boolean) {
    /**
     * This does nothing here, but DivKit's binder, when enabled, gives the view the accessibility
     * role for the type.
     */
    fun applyType(view: View, div: DivBase, type: AccessibilityType, resolver: ExpressionResolver) {}

    companion object {
        @JvmStatic
        fun defaultMode(div: DivBase): DivMode = DivMode.DEFAULT

        @JvmStatic
        fun applyMode(view: View, mode: DivMode, divView: Div2View, inherited: Boolean) {
            divView.E[view] = mode
            view.importantForAccessibility = when (mode) {
                DivMode.DEFAULT -> View.IMPORTANT_FOR_ACCESSIBILITY_AUTO
                DivMode.MERGE -> View.IMPORTANT_FOR_ACCESSIBILITY_YES
                DivMode.EXCLUDE -> View.IMPORTANT_FOR_ACCESSIBILITY_NO_HIDE_DESCENDANTS
            }
        }
    }
}
