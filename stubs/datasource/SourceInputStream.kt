// Stand-in for the bundled player's DataSourceInputStream (renamed in the tree): reads a data source as a stream,
// opening it on first read.
package datasource

import java.io.InputStream

class SourceInputStream(val dataSource: DataSource, val spec: RequestSpec) : InputStream() {
    private var opened = false
    private val single = ByteArray(1)

    private fun openOnce() {
        if (!opened) {
            dataSource.open(spec)
            opened = true
        }
    }

    override fun read(): Int = if (read(single, 0, 1) == -1) -1 else single[0].toInt() and 0xff

    override fun read(b: ByteArray, off: Int, len: Int): Int {
        openOnce()
        return dataSource.read(b, off, len)
    }

    /**
     * Every call closes the data source here, but the public DataSourceInputStream closes it only
     * once and then refuses reads.
     */
    override fun close() {
        dataSource.close()
    }
}
