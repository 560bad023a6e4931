/*
 * Routes deeplink launch events to navigation: run suspends while reading DeeplinkManager's launch
 * channel and hands each value to NavStateCollector in mode 1.
 */
package app.launch

import androidx.navigation.NavController
import app.deeplink.DeeplinkManager
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.receiveAsFlow

class NavFavoriteCollector(private val controller: NavController) {
    suspend fun run() {
        DeeplinkManager.launchEvents.receiveAsFlow()
            .flowOn(Dispatchers.Main)
            .collect(NavStateCollector(controller, 1))
    }
}
