/*
 * Wraps four settings side effects as callable singletons chosen by actionType. Invoking one runs
 * its effect: creating an MmkvStore keyed by device id, calling IllegalStateHandler, opening the
 * main page while counting and logging the visit, or showing a toast and turning on image-cache
 * debug logging.
 */
package app.settings2

import android.os.Bundle
import app.analytics2.EventTracker
import app.debug.ImageCacheDebugLog
import app.launch.ColorNavigator
import app.storage.MmkvStore
import app.toast.Toaster
import net.brasanix.util.IllegalStateHandler
import app.platform.SdkUtils

class SettingsAction private constructor(val actionType: Int) : () -> Any {

    companion object {
        val recordAction = SettingsAction(0)
        val colorIntoStoreAction = SettingsAction(1)
        val paymentAction = SettingsAction(2)
        val debugModeAction = SettingsAction(3)
    }

    override fun invoke(): Any = when (actionType) {
        0 -> MmkvStore(SdkUtils.getDeviceId(), "setting_record")
        1 -> IllegalStateHandler.handle()
        2 -> {
            ColorNavigator.openMainPage()
            // Count how often the store is opened from the settings
            if (ColorCount.count == -1) {
                ColorCount.count = ColorCount.store().getInt("winter_color_into_store_count", 0)
            }
            val value = ++ColorCount.count
            ColorCount.store().putInt("winter_color_into_store_count", value)
            val paramBundle = Bundle()
            paramBundle.putInt("source", 1)
            paramBundle.putString("origin", "setting")
            EventTracker.logEveryTime(paramBundle, "payment_page_display")
        }
        else -> {
            Toaster.show("进入Debug模式")
            ImageCacheDebugLog.debugEnabled.value = true
        }
    }
}
