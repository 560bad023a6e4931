/*
 * Routes pending navigation events to navigation: run suspends while reading PendingNavigation's
 * launch channel and hands each value to NavStateCollector in mode 0.
 */
package app.launch

import androidx.navigation.NavController
import app.pending.PendingNavigation
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow

class NavSelectionCollector(private val controller: NavController) {
    suspend fun run() {
        PendingNavigation.launchEvents.receiveAsFlow()
            .flowOn(Dispatchers.Main)
            .collect(NavStateCollector(controller, 0))
    }
}
