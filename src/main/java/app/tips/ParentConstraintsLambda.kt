/*
 * Links all four edges of a composable to its parent, which centers it on both axes; one stateless
 * instance is shared.
 */
package app.tips

import androidx.constraintlayout.compose.ConstrainScope

class ParentConstraintsLambda : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        scope.apply {
            start.linkTo(parent.start)
            end.linkTo(parent.end)
            top.linkTo(parent.top)
            bottom.linkTo(parent.bottom)
        }
    }

    companion object {
        val instance = ParentConstraintsLambda()
    }
}
