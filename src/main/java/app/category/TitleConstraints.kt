/*
 * Holds the title image's constraint block for constrainAs. Its two margins are fixed when it is
 * constructed.
 */
package app.category

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope

/** 约束：top 和 start 锚点设于容器 */
class TitleConstraints(
    private val topMargin: Dp,
    private val startMargin: Dp,
) : (ConstrainScope) -> Unit {
    override fun invoke(scope: ConstrainScope) {
        val p = scope.parent
        scope.top.linkTo(p.top, topMargin)
        scope.start.linkTo(p.start, startMargin)
    }
}
