package app.tips

import androidx.constraintlayout.compose.ConstrainScope
import androidx.constraintlayout.compose.ConstrainedLayoutReference

/**
 * Constrain start and end to the parent's edges and top to the bottom of the given reference.
 */
private class ConstrainToReference(
	private val reference: ConstrainedLayoutReference,
) : (ConstrainScope) -> Unit {
	/**
	 * Both horizontal links centre it, and top follows the reference's bottom with no margin.
	 */
	override fun invoke(scope: ConstrainScope) {
		scope.start.linkTo(scope.parent.start)
		scope.end.linkTo(scope.parent.end)
		scope.top.linkTo(reference.bottom)
	}
}
