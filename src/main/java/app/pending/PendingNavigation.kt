/*
 * Holds process-wide navigation state in a channel, shared flows and plain fields.
 */
package app.pending

import app.home.HomeTab
import app.launch.ColorPlayContent
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.bean.ColorBean
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.MutableSharedFlow

/** Navigation requested from outside the screens (push messages), collected once the app shows. */
object PendingNavigation {
    /**
     * Capacity 1 with DROP_OLDEST: a new target replaces one not yet received, so send never
     * suspends.
     */
    val launchEvents: Channel<ColorPlayContent?> = Channel(1, BufferOverflow.DROP_OLDEST)
    /**
     * replay = 1, so a collector that starts late still gets the last value; contextEvents works
     * the same way.
     */
    val homeTab = MutableSharedFlow<HomeTab?>(replay = 1)
    val contextEvents = MutableSharedFlow<String>(replay = 1)
    var currentBean: ColorBean? = null
    val sourceData = ColorSourceData("push")
}
