/*
 * Centers a composable horizontally in its parent and pins its bottom offset dp above the parent's
 * bottom, so 24f gives 24.dp.
 */
package app.tips

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class EndOffsetConstraint(private val offset: Float) : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) { scope.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        bottom.linkTo(parent.bottom, offset.dp)
    } }
}
