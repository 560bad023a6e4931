// Stand-in for Media3's Util.SDK_INT (renamed in the tree): the device's API level.
package mediautil

import android.os.Build

object DeviceInfo {
    @JvmField
    val SDK_INT: Int = Build.VERSION.SDK_INT
}
