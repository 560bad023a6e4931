/*
 * Centers a composable horizontally in its parent and puts its top the given offset below the
 * bottom of imgBtnRef. It has no bottom link, so the top link alone sets its vertical position.
 */
package app.tips

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference
import androidx.compose.ui.unit.Dp

class ReferenceConstraintsLambda(
    val imgBtnRef: ConstrainedLayoutReference,
    val offset: Dp
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(anchor = parent.start)
            end.linkTo(anchor = parent.end)
            top.linkTo(anchor = imgBtnRef.bottom, margin = offset)
        }
    }
}
