package app.cache.sync

import app.storage.MmkvStore
import app.utils.CoroutineUtils
import com.melnelia.housecolor.bean.CategoryBean
import com.melnelia.housecolor.bean.InitBean
import go.k0_2
import go.v0_2

/**
 * Gateway for cached content: reads from the local data cache when it holds the entry's key,
 * otherwise loads the content fresh and saves non-empty results to the cache in the background.
 */
object CacheRepository {
    val localDataCache = `in`.l.b(AssetOrCacheProvider.localDataCacheProvider)
    val libraryCache = `in`.l.b(AssetOrCacheProvider.imageAssetsProvider)

    fun libraryCacheKey(bean: CategoryBean): String? {
        return "library_cache_${bean.categoryUid}"
    }

    fun getLocalDataCache(): MmkvStore {
        // The cast holds because localDataCacheProvider has kind 1, which builds an MmkvStore.
        return localDataCache.value as MmkvStore
    }

    suspend fun loadDailyList(): List<*> {
        // Only the key's presence decides, so a stored entry is read even if it holds no items.
        return if (getLocalDataCache().store.containsKey("daily_cache")) {
            k0_2.G(v0_2.d, LoadStoreDailyTask)
        } else {
            k0_2.G(v0_2.d, LoadAssetDailyTask).also {
                // Empty results are not saved, so the next call tries the asset load again.
                if (it.isNotEmpty()) {
                    // Saving runs in the background, and the loaded list is returned without
                    // waiting.
                    CoroutineUtils.launchInContext(v0_2.d, SaveDailyCacheTask(it))
                }
            }
        }
    }

    suspend fun loadInitBean(): InitBean? {
        return if (getLocalDataCache().store.containsKey("init_data_cache")) {
            k0_2.G(v0_2.d, LoadStoreInitTask)
        } else {
            k0_2.G(v0_2.d, LoadAssetInitTask).also {
                if (it != null) {
                    CoroutineUtils.launchInContext(v0_2.d, SaveInitCacheTask(it))
                }
            }
        }
    }

    suspend fun loadCategoryList(category: CategoryBean): List<*> {
        // A null key counts as not cached.
        val cachedFlag = libraryCacheKey(category)?.let { key ->
            getLocalDataCache().store.containsKey(key)
        } ?: false
        return if (cachedFlag) {
            k0_2.G(v0_2.d, LoadStoreLibraryTask(category))
        } else {
            k0_2.G(v0_2.d, LoadAssetLibraryTask(category)).also {
                if (it.isNotEmpty()) {
                    CoroutineUtils.launchInContext(v0_2.d, SaveLibraryCacheTask(it, category))
                }
            }
        }
    }
}
