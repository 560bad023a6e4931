/*
 * Constraint block for a ConstraintLayout child that spans the child between the parent's start
 * and end.
 */
package app.color.action

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

class AnchorBelowLambda(
    val anchor: ConstraintLayoutBaseScope.HorizontalAnchor
) : Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        with(scope) {
            // Linking both top and bottom to the same anchor centres the child vertically on that
            // line.
            top.linkTo(anchor)
            bottom.linkTo(anchor)
            start.linkTo(parent.start)
            end.linkTo(parent.end)
        }
    }
}
