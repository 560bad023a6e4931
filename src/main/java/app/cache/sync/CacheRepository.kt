/*
 * Exposes loadDailyList, loadInitBean and loadCategoryList, each checking one key in the lazily
 * created local data cache before choosing a task. The cache check runs on the caller's
 * dispatcher, while the task runs on Dispatchers.IO. The save is launched separately, so the
 * result returns without waiting for it.
 */
package app.cache.sync

import app.storage.MmkvStore
import app.utils.CommonUtils
import com.melnelia.housecolor.bean.CategoryBean
import com.melnelia.housecolor.bean.InitBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Gateway for cached content: reads from the local data cache when it holds the entry's key,
 * otherwise loads the content fresh and saves non-empty results to the cache in the background.
 */
object CacheRepository {
    /**
     * First access runs provider kind 1, which builds an MmkvStore named local_data_cache for the
     * device id; later accesses reuse that store.
     */
    @get:JvmName("getLocalDataCacheLazy")
    val localDataCache = lazy(AssetOrCacheProvider.localDataCacheProvider)
    /**
     * Provider kind 0 yields the file names under init_data/images, or an empty list if listing
     * them throws.
     */
    val libraryCache = lazy(AssetOrCacheProvider.imageAssetsProvider)

    @JvmStatic
    fun libraryCacheKey(bean: CategoryBean): String? {
        // For categoryUid 7 this gives "library_cache_7"; the shown body never returns null.
        return "library_cache_${bean.categoryUid}"
    }

    @JvmStatic
    fun getLocalDataCache(): MmkvStore {
        // The cast holds because provider kind 1 always returns an MmkvStore.
        return localDataCache.value as MmkvStore
    }

    suspend fun loadDailyList(): List<*> {
        return if (getLocalDataCache().store.containsKey("daily_cache")) {
            withContext(Dispatchers.IO) { LoadStoreDailyTask().call() as List<*> }
        } else {
            // Until the launched save has finished, another call may still miss the key and load
            // from assets again.
            withContext(Dispatchers.IO) { LoadAssetDailyTask().call() as List<*> }.also {
                // An empty result is not saved, so this call leaves the key unset.
                if (it.isNotEmpty()) {
                    CommonUtils.launchInContext(Dispatchers.IO) { SaveDailyCacheTask(it).run() }
                }
            }
        }
    }

    suspend fun loadInitBean(): InitBean? {
        return if (getLocalDataCache().store.containsKey("init_data_cache")) {
            withContext(Dispatchers.IO) { LoadStoreInitTask().call() as InitBean? }
        } else {
            withContext(Dispatchers.IO) { LoadAssetInitTask().call() as InitBean? }.also {
                if (it != null) {
                    CommonUtils.launchInContext(Dispatchers.IO) { SaveInitCacheTask(it).run() }
                }
            }
        }
    }

    suspend fun loadCategoryList(category: CategoryBean): List<*> {
        // A null key would be treated as not cached.
        val cachedFlag = libraryCacheKey(category)?.let { key ->
            getLocalDataCache().store.containsKey(key)
        } ?: false
        return if (cachedFlag) {
            withContext(Dispatchers.IO) { LoadStoreLibraryTask(category).call() as List<*> }
        } else {
            withContext(Dispatchers.IO) { LoadAssetLibraryTask(category).call() as List<*> }.also {
                if (it.isNotEmpty()) {
                    CommonUtils.launchInContext(Dispatchers.IO) { SaveLibraryCacheTask(it, category).run() }
                }
            }
        }
    }
}
