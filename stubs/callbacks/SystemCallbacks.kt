// Stand-in for Coil's SystemCallbacks (renamed in the tree): the loader it serves and the online flag.
package callbacks

import java.lang.ref.WeakReference

class SystemCallbacks(loader: Any?) {
    val loaderRef = WeakReference(loader)

    @Volatile
    var online = true

    /**
     * Does nothing here; Coil's unregisters its component and network callbacks.
     */
    fun shutdown() {}
}
