// Stand-in for the bundled player's DataSource (renamed in the tree; the player is not in the build).
package datasource

import android.net.Uri

interface DataSource {
    fun open(spec: RequestSpec): Long

    fun read(buffer: ByteArray, offset: Int, length: Int): Int

    fun getUri(): Uri?

    fun getResponseHeaders(): Map<String, List<String>>

    fun close()
}
