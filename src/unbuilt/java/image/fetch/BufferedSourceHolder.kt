package image.fetch

import app.preferences.AppPreferences
import app.util.ScaleCalculator
import okio.BufferedSource
import okio.FileSystem
import okio.buffer

/**
 * A [SourceHolder] over an optional preloaded [BufferedSource].
 * [openSource] fails once the holder is closed.
 */
internal class BufferedSourceHolder(
    private var source: BufferedSource?,
    private val sourceFactory: () -> BufferedSource,
    override val metadata: AppPreferences,
) : SourceHolder() {

    private var closed = false

    @Synchronized
    override fun openSource(): BufferedSource {
        // A closed holder refuses to open, because close may already have closed the cached
        // source.
        check(!closed) { "closed" }
        // After the first call, every call returns the same cached source.
        source?.let { return it }

        // no source was preloaded, so open one from the factory
        val loadedSource = sourceFactory()
        source = loadedSource
        return loadedSource
    }

    @Synchronized
    override fun close() {
        // Set before closing, under the same lock, so no later openSource can hand out the closed
        // source.
        closed = true
        source?.let { ScaleCalculator.closeQuietly(it) }
    }
}
