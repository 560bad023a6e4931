/*
 * Constraint block that anchors an element to the parent's top-start corner, offset by startMargin
 * and topMargin in dp; Dp(x) and x.dp give the same value.
 */
package app.premium.ui

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainMarginsLambda(
    private val startMargin: Float,
    private val topMargin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(
            scope.parent.start,
            Dp(startMargin)
        )
        scope.top.linkTo(
            scope.parent.top,
            topMargin.dp
        )
    }
}
