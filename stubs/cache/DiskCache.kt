// Stand-in for Coil's disk LRU cache (renamed in the tree; Coil's is internal): completing an edit moves the
// written files into place, or drops them.
package cache

import okio.FileSystem

class DiskCache(val fileSystem: FileSystem) {
    val entries = LinkedHashMap<String, CacheEntry>()

    companion object {
        @JvmStatic
        fun completeEdit(cache: DiskCache, editor: Any, success: Boolean) {
            val entry = cache.entries.values.firstOrNull { it.currentEditor === editor } ?: return
            for (i in entry.dirtyFiles.indices) {
                val dirty = entry.dirtyFiles[i]
                // Each file is judged on its own, and no journal or size is kept; Coil's aborts
                // the whole edit when any written dirty file is missing.
                if (success && cache.fileSystem.exists(dirty)) {
                    cache.fileSystem.atomicMove(dirty, entry.cleanFiles[i])
                } else {
                    cache.fileSystem.delete(dirty, mustExist = false)
                }
            }
            entry.currentEditor = null
        }
    }
}
