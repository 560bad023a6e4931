/*
 * Constraint block that links only a child's top to the parent's top. INSTANCE is one shared
 * instance that any caller can reuse.
 */
package app.color.action

import androidx.constraintlayout.compose.ConstrainScope

class ConstrainToParentStart : Function1<ConstrainScope, Unit> {
    override operator fun invoke(
        scope: ConstrainScope
    ) {
        scope.top.linkTo(scope.parent.top)
    }

    companion object {
        @JvmField
        val INSTANCE = ConstrainToParentStart()
    }
}
