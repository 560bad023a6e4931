package app.cache

import app.color3.ColorFileCache
import app.color3.ColorFolderPath
import app.storage.CacheEntry
import java.io.File

class DiskCacheStore : CacheEntry() {
    private val cacheDir: File

    init {
        val path = ColorFolderPath.colorFolder() as String
        this.cacheDir = File(path)
    }

    fun getCacheDir(): File {
        return this.cacheDir
    }

    /**
     * Returns null when the directory cannot be listed. A file's age comes from its progress
     * file, and a missing one counts as stale.
     */
    override fun listStaleFiles(maxAgeMs: Long): List<File>? {
        val currentTimeInMillis = System.currentTimeMillis()
        val listFiles = this.cacheDir.listFiles() ?: return null
        val result = ArrayList<File>()
        for (file in listFiles) {
            val agePath = ColorFileCache.moveProgress(file.name)
            if (currentTimeInMillis - File(agePath).lastModified() > maxAgeMs) {
                result.add(file)
            }
        }
        // Oldest first, so trim loops remove the oldest entries before newer ones.
        return result.sortedWith(FileAgeComparator(1))
    }

    override fun supportsTrim(): Boolean {
        return true
    }
}
