package app.tips

import androidx.compose.ui.unit.Dp
import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstraintLayoutBaseScope

/**
 * Constrain start and end to the parent's edges and bottom to the given anchor with a margin.
 */
internal class ConstrainToAnchor(
	private val anchor: ConstraintLayoutBaseScope.HorizontalAnchor,
	private val margin: Dp,
) : (ConstrainScope) -> Unit {
	/**
	 * Linking both start and end to the parent centres it horizontally, and bottom sits margin
	 * above anchor.
	 */
	override fun invoke(scope: ConstrainScope) {
		scope.start.linkTo(scope.parent.start)
		scope.end.linkTo(scope.parent.end)
		scope.bottom.linkTo(anchor, margin)
	}
}
