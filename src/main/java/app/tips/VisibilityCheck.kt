/*
 * Reports whether an AnimatedVisibility transition has settled on Visible. currentState reaches
 * Visible only once the enter animation finishes, so the check is false mid-slide.
 */
package app.tips

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.animation.EnterExitState

class VisibilityCheck(private val scope: AnimatedVisibilityScope, private val kind: Int) : Function0<Boolean> {
    override fun invoke(): Boolean = when (kind) {
        0 -> scope.transition.currentState == EnterExitState.Visible
        else -> scope.transition.currentState == EnterExitState.Visible
    }
}
