// Stand-in for Coil's close helper (renamed in the tree).
package util

import java.io.Closeable

object IoUtils {
    @JvmStatic
    fun closeQuietly(closeable: Closeable?) {
        try {
            closeable?.close()
        } catch (e: RuntimeException) {
            throw e
        } catch (e: Exception) {
            // Ignored.
        }
    }
}
