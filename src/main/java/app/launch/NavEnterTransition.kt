/*
 * Supplies a navigation enter transition that never animates, so each destination appears at once
 * whatever scope is passed in.
 */
package app.launch

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

object NavEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {
    override fun invoke(p1: AnimatedContentTransitionScope<*>): EnterTransition {
        return EnterTransition.None
    }
}
