package app.launch

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.flowOn
import pending.PendingNavigation

/** Collects [PendingNavigation.contextEvents] on the main thread with a collector bound to [context]. */
fun contextFlowCollector(context: Context): suspend CoroutineScope.() -> Unit = {
    PendingNavigation.contextEvents.asSharedFlow()
        .flowOn(Dispatchers.Main)
        .collect(o_2(context, 5))
}
