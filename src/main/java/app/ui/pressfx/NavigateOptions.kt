/*
 * Returns a NavOptions builder that pops back through the graph's start destination, inclusive via
 * TransitionSpecs.POP_UP_TO, then navigates single-top with saved state restored.
 */
package app.ui.pressfx

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptionsBuilder

fun navigateOptionsPopUpTo(controller: NavController):
        NavOptionsBuilder.() -> Unit {
    return {
        popUpTo(controller.graph.findStartDestination().id, TransitionSpecs.POP_UP_TO)
        launchSingleTop = true
        restoreState = true
    }
}
