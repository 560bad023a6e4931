/*
 * A Function0 whose selectorType picks what invoke returns: type 0 gives the image cache
 * directory, 1 a CacheDirectory, 2 a DiskCacheStore, and any other value the total storage size as
 * a Long. The result is typed Any, so a caller must know which companion instance it holds in
 * order to use it.
 */
package app.cache

import android.os.Environment
import android.os.StatFs
import app.util4.CommonUtils

class CacheSelector(val selectorType: Int) : Function0<Any> {

    override fun invoke(): Any {
        when (this.selectorType) {
            0 -> {
                val ctx = CommonUtils.appContext
                // Prefers the external cache directory and falls back to the internal one; mkdirs
                // creates only the parent, and the image_cache subdirectory is returned without
                // being created.
                val cacheDir = ctx.externalCacheDir ?: ctx.cacheDir
                checkNotNull(cacheDir) { "cacheDir == null" }
                cacheDir.mkdirs()
                return cacheDir.resolve("image_cache")
            }
            // Types 1 and 2 build a new object on every invoke rather than reusing one.
            1 -> return CacheDirectory()
            2 -> return DiskCacheStore()
            else -> {
                // total storage size in bytes, 0 when it can't be read
                var size = 0L
                // Measures external storage when it is mounted, otherwise the data partition.
                if (Environment.MEDIA_MOUNTED == Environment.getExternalStorageState()) {
                    runCatching {
                        val stat = StatFs(Environment.getExternalStorageDirectory().path)
                        // Block count times block size, e.g. 1,000,000 blocks of 4096 bytes give
                        // 4,096,000,000; if StatFs throws, runCatching leaves size at 0.
                        size = stat.blockCountLong * stat.blockSizeLong
                    }
                } else {
                    runCatching {
                        val stat2 = StatFs(Environment.getDataDirectory().path)
                        size = stat2.blockCountLong * stat2.blockSizeLong
                    }
                }
                return size
            }
        }
    }

    companion object {
        @JvmField val imageCacheDir = CacheSelector(0)
        @JvmField val legacyCache = CacheSelector(1)
        @JvmField val diskCache = CacheSelector(2)
        @JvmField val storageSize = CacheSelector(3)
    }
}
