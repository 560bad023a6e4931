/*
 * Turns each non-null home tab emitted by PendingNavigation into a navigation command for the home
 * tab's command channel, and drops it when that channel is missing or closed.
 */
package app.launch

import app.home.HomePlaceholderTab
import app.home.HomeTab
import kotlinx.coroutines.flow.FlowCollector
import navigation.NavCommand
import app.pending.PendingNavigation

/** Sends a pending home tab to the home navigator and clears it afterwards. */
object RouteEventCollector : FlowCollector<HomeTab?> {
    override suspend fun emit(value: HomeTab?) {
        if (value != null) {
            val route = value.route
            val command = NavCommand(route, null, true, false, true, true, true)
            val commands = HomePlaceholderTab.INSTANCE.commands
            if (commands != null && !commands.isClosedForSend) {
                commands.trySend(command)
            }
            // The null emitted here is ignored by the check above, so clearing can't loop.
            PendingNavigation.homeTab.tryEmit(null)
        }
    }
}
