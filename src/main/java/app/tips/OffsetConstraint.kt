/*
 * Centers a composable horizontally in its parent and places its top offset dp below the bottom of
 * the given reference, so 8f leaves an 8.dp gap under it.
 */
package app.tips

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

class OffsetConstraint(private val reference: ConstrainedLayoutReference, private val offset: Float) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) { scope.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(this@OffsetConstraint.reference.bottom, offset.dp)
    } }
}
