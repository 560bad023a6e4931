/*
 * Returns a suspending block for a coroutine scope: it fetches the picture's detail and, only on
 * Success, stores it and optionally requests the paint route; any other result does nothing.
 */
package router

import app.launch.ColorType
import app.network.ColorRepository
import app.network.Success
import app.pending.PendingNavigation
import com.melnelia.housecolor.bean.ColorBean
import kotlinx.coroutines.CoroutineScope

/**
 * A push's "level" target: loads the picture by id and keeps it as the pending picture; when open
 * is set (the user tapped the notification) the paint route is requested, which opens it.
 */
fun LevelLaunchBlock(paintId: String, open: Boolean): suspend CoroutineScope.() -> Unit = {
    val result = ColorRepository.fetchColorDetail(paintId)
    if (result is Success) {
        // The cast assumes the detail data is a ColorBean.
        PendingNavigation.currentBean = result.data as ColorBean
        if (open) PendingNavigation.launchEvents.trySend(ColorType)
    }
}
