/*
 * Links three of the constrained item's anchors to anchors of its parent; LoadingContent uses it
 * to place the progress bar.
 */
package app.tips

import androidx.constraintlayout.compose.ConstrainScope

object ConstrainToParent : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val parent = scope.parent
         scope.g.linkTo(parent.f)
         scope.d.linkTo(parent.c)
         scope.f.linkTo(parent.e)
    }
}
