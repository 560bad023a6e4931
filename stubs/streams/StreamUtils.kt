// Stand-in for an SDK's stream helper (renamed in the tree): closes a stream, ignoring failures.
package streams

import java.io.InputStream

object StreamUtils {
    @JvmStatic
    fun close(stream: InputStream?) {
        try {
            stream?.close()
        } catch (e: java.io.IOException) {
            // Ignored.
        }
    }
}
