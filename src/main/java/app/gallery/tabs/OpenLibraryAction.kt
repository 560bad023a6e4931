package app.gallery.tabs

import app.home.HomePlaceholderTab
import app.home.HomeTab
import navigation.NavCommand

/**
 * A singleton, so it can be passed as a click callback that stays the same across recompositions.
 */
internal object OpenLibraryAction : () -> Unit {
    override fun invoke() {
        val route = HomeTab.Library.route
        val request = NavCommand(route, null, true, false, true, true, true)
        // The request is dropped when the home navigator's channel has been closed.
        val commands = HomePlaceholderTab.INSTANCE.commands
        if (!commands.isClosedForSend) {
            commands.trySend(request)
        }
    }
}
