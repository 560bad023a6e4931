/*
 * Constraint block that centers a composable horizontally in its parent and places its top below
 * the reference's bottom, with offset as the gap.
 */
package app.color.action

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainAnchorLambda(private val reference: ConstrainedLayoutReference, private val offset: Dp) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(anchor = scope.parent.start)
        scope.end.linkTo(anchor = scope.parent.end)
        scope.top.linkTo(anchor = reference.bottom, margin = offset)
    }
}
