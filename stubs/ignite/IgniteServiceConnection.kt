// Stand-in for Digital Turbine Ignite's service connection (renamed in the tree; the SDK is not in the build).
package ignite

import android.content.ComponentName
import android.content.Context
import android.content.ServiceConnection
import android.os.IBinder

class IgniteServiceConnection(val context: Context?, val packageName: String) : ServiceConnection {
    val lock = Any()

    override fun onServiceConnected(name: ComponentName?, service: IBinder?) {}

    override fun onServiceDisconnected(name: ComponentName?) {}
}
