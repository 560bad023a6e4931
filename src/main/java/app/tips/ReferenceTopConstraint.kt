/*
 * Stretches an element between the parent's start and end edges, which centres it horizontally,
 * and places its bottom margin above the reference's top.
 */
package app.tips

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ReferenceTopConstraint (private val reference: ConstrainedLayoutReference, private val margin: Dp) : Function1<ConstrainScope, Unit> {
    override fun invoke(constrainScope: ConstrainScope) {
        constrainScope.start.linkTo(constrainScope.parent.start)
        constrainScope.end.linkTo(constrainScope.parent.end)
        constrainScope.bottom.linkTo(reference.top, margin)
    }
}
