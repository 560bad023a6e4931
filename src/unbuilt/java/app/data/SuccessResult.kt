/*
 * Describes a finished image load: the drawable, the request that produced it, where the data came
 * from, and which cache keys and flags apply. Instances are compared by value rather than by
 * identity.
 */
package app.data

import android.graphics.drawable.Drawable
import coil.memory.MemoryCache
import image.fetch.DataSource

/** The result of a successful request. */
class SuccessResult(
    override val drawable: Drawable,
    override val request: ColoredItem,
    val dataSource: DataSource,
    val memoryCacheKey: MemoryCache.Key?,
    val diskCacheKey: String?,
    val isSampled: Boolean,
    val isPlaceholderCached: Boolean
) : ImageResult() {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // dataSource is compared by identity. Every other field uses equals, and nullable cache
        // keys count as equal when both are null.
        return other is SuccessResult &&
            drawable == other.drawable &&
            request == other.request &&
            dataSource === other.dataSource &&
            memoryCacheKey == other.memoryCacheKey &&
            diskCacheKey == other.diskCacheKey &&
            isSampled == other.isSampled &&
            isPlaceholderCached == other.isPlaceholderCached
    }

    /**
     * Uses the same 31-multiplier fold as RequestOptions, with null keys contributing 0.
     */
    override fun hashCode(): Int {
        var result = drawable.hashCode()
        result = 31 * result + request.hashCode()
        result = 31 * result + dataSource.hashCode()
        result = 31 * result + (memoryCacheKey?.hashCode() ?: 0)
        result = 31 * result + (diskCacheKey?.hashCode() ?: 0)
        result = 31 * result + isSampled.hashCode()
        result = 31 * result + isPlaceholderCached.hashCode()
        return result
    }
}
