/*
 * Constraint block that stretches an element across the parent's full width and pins it to the
 * parent's bottom, lifted by bottomMargin dp.
 */
package app.premium.ui

import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstrainScope

class ConstrainBottomLambda(
    private val bottomMargin: Float
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.start.linkTo(scope.parent.start, 0.dp)
        scope.end.linkTo(scope.parent.end, 0.dp)
        scope.bottom.linkTo(scope.parent.bottom, bottomMargin.dp)
    }
}
