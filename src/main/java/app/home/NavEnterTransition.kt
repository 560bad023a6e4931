/*
 * Function object that gives navigation destinations no enter animation: it ignores the scope and
 * always returns EnterTransition.None, and the companion shares one instance.
 */
package app.home

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition

class NavEnterTransition : (AnimatedContentTransitionScope<*>) -> EnterTransition {

    override fun invoke(p1: AnimatedContentTransitionScope<*>): EnterTransition = EnterTransition.None

    companion object {
        val enterTransition = NavEnterTransition()
    }

}
