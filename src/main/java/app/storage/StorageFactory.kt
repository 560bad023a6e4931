/*
 * Produces values on demand by index. Index 0 or 1 gives an mmkv/ subfolder path under one of two
 * StoragePaths directories, and any other index gives a new Gson.
 */
package app.storage

import com.google.gson.Gson
import storage.StoragePaths

class StorageFactory(private val index: Int) : () -> Any {
    override fun invoke(): Any {
        return when (index) {
            // The directory value is joined directly to "mmkv/", so it must already end with a
            // separator for the path to nest correctly.
            0 -> "${StoragePaths.externalFilesDir.value}mmkv/"
            1 -> "${StoragePaths.internalFilesDir.value}mmkv/"
            else -> Gson()
        }
    }

    companion object {
        val dirPathPrimary = StorageFactory(0)
        val dirPathSecondary = StorageFactory(1)
        val gsonProvider = StorageFactory(2)
    }
}
