package app.launch

import android.content.Context
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import app.pending.PendingNavigation

/** Collects [PendingNavigation.contextEvents] on the main thread with a collector bound to [context]. */
fun contextFlowCollector(context: Context): suspend CoroutineScope.() -> Unit = {
    PendingNavigation.contextEvents.asSharedFlow()
        .collect { url -> ColorNavigator.openWebPage(url, url); PendingNavigation.contextEvents.resetReplayCache() }
}
