/*
 * Supplies a navigation exit transition that never animates, so a leaving destination disappears
 * at once whatever the scope.
 */
package app.launch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

object NavExitTransition : (AnimatedContentTransitionScope<*>) -> ExitTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): ExitTransition {
        return ExitTransition.None
    }
}
