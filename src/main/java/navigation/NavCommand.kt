/*
 * Applies one navigation request to a NavController: without a route it pops the back stack,
 * otherwise it navigates using at most one pop-up rule, checked in the order clearStack,
 * popUpToStart, popUpTo.
 */
package navigation

import androidx.navigation.NavController
import androidx.navigation.NavGraph.Companion.findStartDestination

/** One navigation step; a null route goes back. */
class NavCommand(
    val route: String?,
    val popUpTo: String?,
    val popUpToStart: Boolean,
    val inclusive: Boolean,
    val saveState: Boolean,
    val singleTop: Boolean,
    val restoreState: Boolean,
    val clearStack: Boolean = false,
) {
    fun execute(controller: NavController) {
        if (route == null) {
            controller.popBackStack()
            return
        }
        // A stack that holds only the route already is what clearing it would give: its screen stays as it is.
        if (clearStack && controller.previousBackStackEntry == null && controller.currentDestination?.route == route) return
        controller.navigate(route) {
            when {
                // Popping to the graph's own id inclusively empties the stack, leaving the route
                // as its only entry.
                clearStack -> popUpTo(controller.graph.id) { inclusive = true }
                popUpToStart -> popUpTo(controller.graph.findStartDestination().id) {
                    // saveState keeps the popped screens' state for a later navigation with
                    // restoreState.
                    inclusive = this@NavCommand.inclusive
                    saveState = this@NavCommand.saveState
                }
                this@NavCommand.popUpTo != null -> popUpTo(this@NavCommand.popUpTo) {
                    inclusive = this@NavCommand.inclusive
                    saveState = this@NavCommand.saveState
                }
            }
            // These two apply whichever pop-up rule was used, or when none was.
            launchSingleTop = singleTop
            restoreState = this@NavCommand.restoreState
        }
    }
}
