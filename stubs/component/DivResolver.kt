// Stand-in for DivKit's transition builder (renamed in the tree): no DivKit transitions without DivKit.
package component

import androidx.transition.Transition
import expression.ExpressionResolver

class DivResolver {
    fun buildTransition(transition: Any?, direction: Int, resolver: ExpressionResolver): Transition? = null
}
