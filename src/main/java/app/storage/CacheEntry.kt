/*
 * Subclasses say which folder is scanned and whether trimming applies; the shared trimFile deletes
 * one entry at a time.
 */
package app.storage

import app.thread.FileUtils
import com.melnelia.housecolor.model.ColorDetail
import java.io.File

/**
 * A folder of picture folders (named by paint id) that the cache trim empties, oldest first.
 */
abstract class CacheEntry {

    /** The picture folders older than [maxAgeMs], oldest first; null when the folder can't be listed. */
    abstract fun listStaleFiles(maxAgeMs: Long): List<File>?

    abstract fun supportsTrim(): Boolean

    /** Deletes a picture folder, except the one of the picture being painted ([current]). */
    fun trimFile(file: File, current: ColorDetail?) {
        // When current is null, current?.paintId is also null and matches no file name, so no
        // folder is spared.
        if (file.name == current?.paintId) return
        FileUtils.deletePath(file.path, true)
    }
}
