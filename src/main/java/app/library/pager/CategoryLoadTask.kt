package app.library.pager

import app.network.ColorRepository
import app.network.Failed
import app.network.Success
import com.melnelia.housecolor.model.LibraryData
import app.viewmodel.LoadState
import kotlinx.coroutines.Dispatchers
import com.melnelia.housecolor.bean.ColorBean
import app.cache.sync.CacheRepository
import app.cache.sync.SaveLibraryCacheTask
import paging.state.CacheLoaded
import paging.state.LoadFailed
import paging.state.RefreshLoaded
import app.toast.Toaster
import app.utils.CommonUtils
import com.melnelia.housecolor.R

/**
 * Loads the items of the owner's category:
 *
 * 1. Read the cached list → publish it when it is not empty.
 * 2. Fetch the first page from [ColorRepository].
 *    - Success → publish the fresh items and write them back to the cache.
 *    - Failed  → publish the failed state and show an error toast.
 */
@Suppress("UNCHECKED_CAST")
class CategoryLoadTask(
    private val owner: LibraryViewModel
) {
    suspend fun run() {
        val category = owner.category
        // Throws when the category has no id, before any cache or network work.
        val categoryId = category.id!!

        // --- Phase 1: Cache ---
        val cachedColors = CacheRepository.loadCategoryList(category)
        // An empty cache publishes nothing, so the screen keeps its current items until the
        // network answers.
        if (cachedColors.isNotEmpty()) {
            val cachedItems = LibraryData.fromCategory(category, cachedColors as List<ColorBean>)
            // The list is cleared and refilled under one lock, so code locking the same list never
            // sees it half-filled.
            synchronized(owner.pendingItems) {
                owner.pendingItems.clear()
                owner.pendingItems.addAll(cachedItems)
            }
            owner.publishItems(false)
            owner.emitUiState(CacheLoaded)
        }

        // --- Phase 2: Network ---
        when (val result = ColorRepository.fetchColorsByPage(categoryId, 42, 0)) {
            is Success -> {
                owner.uiState = LoadState.Success
                val freshItems = LibraryData.fromCategory(category, result.data as List<ColorBean>)
                synchronized(owner.loadedItems) {
                    owner.loadedItems.clear()
                    owner.loadedItems.addAll(freshItems)
                }
                owner.publishItems(false)
                owner.emitUiState(RefreshLoaded)

                // The cache is written only after the fresh items are published, so saving never
                // delays the screen.
                CommonUtils.launchInContext(
                    Dispatchers.IO
                ) { SaveLibraryCacheTask(result.data as List<*>, category).run() }
            }

            is Failed -> {
                owner.uiState = LoadState.Failed
                owner.publishItems(false)
                owner.emitUiState(
                    LoadFailed(
                        retryEnabled = owner.pendingItems.isEmpty()
                    )
                )
                Toaster.show(R.string.load_error_tips)
            }
        }
    }
}
