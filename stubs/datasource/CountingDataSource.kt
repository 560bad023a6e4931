// Stand-in for the bundled player's StatsDataSource (renamed in the tree): counts the bytes read and keeps the
// URI opened last.
package datasource

import android.net.Uri

class CountingDataSource(val upstream: DataSource) : DataSource {
    var bytesRead = 0L
        private set
    var lastOpenedUri: Uri? = null
        private set

    override fun open(spec: RequestSpec): Long {
        lastOpenedUri = spec.uri
        val length = upstream.open(spec)
        // A null upstream URI falls back to the requested one here; Media3's StatsDataSource
        // requires a non-null URI.
        lastOpenedUri = upstream.getUri() ?: spec.uri
        return length
    }

    override fun read(buffer: ByteArray, offset: Int, length: Int): Int {
        val read = upstream.read(buffer, offset, length)
        if (read > 0) bytesRead += read
        return read
    }

    override fun getUri(): Uri? = upstream.getUri()

    override fun getResponseHeaders(): Map<String, List<String>> = upstream.getResponseHeaders()

    override fun close() = upstream.close()
}
