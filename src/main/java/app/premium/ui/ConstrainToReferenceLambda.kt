/*
 * Constraint block that puts an element right after the reference's end, stretches it to the
 * parent's end, and matches the reference's top and bottom edges, all with zero margins.
 */
package app.premium.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class ConstrainToReferenceLambda(
    private val reference: ConstrainedLayoutReference
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(reference.end, 0.dp)
        scope.end.linkTo(scope.parent.end, 0.dp)
        scope.top.linkTo(reference.top, 0.dp)
        scope.bottom.linkTo(reference.bottom, 0.dp)
    }
}
