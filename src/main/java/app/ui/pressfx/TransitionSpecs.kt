/*
 * Shared navigation animations, each a 500 ms tween. Forward navigation slides the new screen in
 * from the right over a slight scale-out of the old one, and back navigation reverses that.
 */
package app.ui.pressfx

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.navigation.PopUpToBuilder

object TransitionSpecs {
    /**
     * initialOffsetX = { it } is the full width, so the screen starts entirely off the right edge.
     */
    val ENTER_TRANSITION: AnimatedContentTransitionScope<*>.() -> EnterTransition = {
        slideInHorizontally(
            animationSpec = tween(durationMillis = 500),
            initialOffsetX = { it },
        )
    }
    /**
     * Scaling from 0.99f gives a barely visible 1% zoom rather than a fade or a slide.
     */
    val POP_ENTER_TRANSITION: AnimatedContentTransitionScope<*>.() -> EnterTransition = {
        scaleIn(
            initialScale = 0.99f,
            animationSpec = tween(durationMillis = 500)
        )
    }
    val EXIT_TRANSITION: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
        scaleOut(
            targetScale = 0.99f,
            animationSpec = tween(durationMillis = 500)
        )
    }
    val POP_EXIT_TRANSITION: AnimatedContentTransitionScope<*>.() -> ExitTransition = {
        slideOutHorizontally(
            animationSpec = tween(durationMillis = 500),
            targetOffsetX = { it },
        )
    }
    /**
     * inclusive = true makes popUpTo remove the target destination as well as everything above it.
     */
    val POP_UP_TO: PopUpToBuilder.() -> Unit = {
        inclusive = true
    }
}
