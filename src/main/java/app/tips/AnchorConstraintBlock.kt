/*
 * Pins a composable to its parent's top and links both its start and end to one vertical anchor,
 * centering it on that line. A null anchor throws on invoke.
 */
package app.tips

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class AnchorConstraintBlock(line:ConstraintLayoutBaseScope.VerticalAnchor?) : (ConstrainScope) -> Unit{
    private var anchor:ConstraintLayoutBaseScope.VerticalAnchor? = null
    init {
        anchor = line
    }
    override fun invoke(baseScope: ConstrainScope) {
        baseScope.apply {
            top.linkTo(baseScope.parent.top)
            end.linkTo(anchor!!)
            start.linkTo(anchor!!)
        }
    }
}
