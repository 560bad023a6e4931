/*
 * Supplies an empty ColorEntry and a check that requests the notification permission once the app
 * has been launched enough times.
 */
package app.launch

import android.Manifest
import android.os.Build
import app.usage.UserRecord
import app.thread.FileUtils

object PermissionLambda {
    val DEFAULT_STATE: () -> ColorEntry =
        { ColorEntry(colorDetail = null, colorSource = null, autoPlay = false) }

    /**
     * POST_NOTIFICATIONS is a runtime permission only from API 33 onward, so older devices skip
     * the whole check.
     */
    val PERMISSION_CHECK: () -> Unit = {
        if (Build.VERSION.SDK_INT >= 33) {
            // 首次使用时从存储中读取启动次数
            val store = UserRecord.store
            if (UserRecord.cachedIntMarker == -1) {
                UserRecord.cachedIntMarker = store.getInt("into_app_count", 0)
            }
            // The counter is the one incremented by AppLaunchStatsJob; a count of 2 skips the
            // request, while 3 or more asks when the permission is not yet granted.
            val hasLaunched = UserRecord.cachedIntMarker > 2
            if (hasLaunched && !FileUtils.hasPermission(Manifest.permission.POST_NOTIFICATIONS)) {
                FileUtils.requestPermissions(Manifest.permission.POST_NOTIFICATIONS)
            }
        }
    }
}
