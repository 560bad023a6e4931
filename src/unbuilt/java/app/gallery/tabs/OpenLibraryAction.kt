package app.gallery.tabs

import app.home.HomePlaceholderTab
import app.home.HomeRoutes
import app.nav.NavRequest
import io.NavController

/**
 * A singleton, so it can be passed as a click callback that stays the same across recompositions.
 */
internal object OpenLibraryAction : () -> Unit {
    override fun invoke() {
        val events = HomePlaceholderTab.navEvents
        val route = HomeRoutes.Library.route
        val request = NavRequest(route, null, true, false, true, true, true)
        // A null current value means no controller is attached; it is not an error.
        val controller = events.current as NavController?
        // The request is dropped when no controller is attached or it has been closed.
        if (controller != null && !controller.isClosed()) {
            controller.post(request)
        }
    }
}
