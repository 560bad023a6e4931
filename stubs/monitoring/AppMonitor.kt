// Stand-in for the Facebook SDK's app-event monitor (renamed in the tree; the Facebook SDK is not in the build).
package monitoring

class AppMonitor {
    fun start() {}

    companion object {
        @JvmField val instance = AppMonitor()
        @JvmField var enabled = false
    }
}
