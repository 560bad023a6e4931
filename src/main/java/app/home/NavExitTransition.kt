/*
 * Exit-side counterpart of the enter transition: it always returns ExitTransition.None, so leaving
 * destinations have no animation, and one instance is shared through the companion.
 */
package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExitTransition

class NavExitTransition: (AnimatedContentTransitionScope<*>) -> ExitTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<*>): ExitTransition {
        return ExitTransition.None
    }

    companion object {
        val exitTransition = NavExitTransition()
    }

}
