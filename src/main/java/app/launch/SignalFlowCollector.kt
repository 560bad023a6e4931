package app.launch

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import app.pending.PendingNavigation

/** Collects [PendingNavigation.homeTab] on the main thread with [RouteEventCollector]. */
fun signalFlowCollector(): suspend CoroutineScope.() -> Unit = {
    PendingNavigation.homeTab.asSharedFlow()
        .collect(RouteEventCollector)
}
