/*
 * Links every edge to the matching parent edge, which centers the composable in its parent on both
 * axes.
 */
package app.tips

import androidx.constraintlayout.compose.ConstrainScope

object MatchParentConstraint : Function1<ConstrainScope, Unit> {
    override fun invoke(scope: ConstrainScope) { scope.run {
        start.linkTo(parent.start)
        end.linkTo(parent.end)
        top.linkTo(parent.top)
        bottom.linkTo(parent.bottom)
    } }
}
