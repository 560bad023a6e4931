/*
 * Loads a category's colors page by page and publishes them to the UI as paging states. onIntent
 * is the entry point: LoadMore fetches a page from ColorRepository at an offset equal to the
 * number of items already loaded, and Refresh either replays the end state or starts a
 * CategoryLoadTask. publishItems builds displayItems from loadedItems, or from pendingItems while
 * nothing is loaded, and splices in items made from sourceList. uiState serves as a guard so only
 * one load runs at a time. When cacheEnabled is set, Refresh also starts refreshRecommendToday in
 * the background, and onCleared clears RecommendManager.enableCallback.
 */
package app.library.pager

import app.network.ColorRepository
import app.network.Failed
import app.network.Success
import config.AppPreferences
import app.recommend.RecommendManager
import app.recommend.refreshRecommendToday
import app.utils.CommonUtils
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.viewmodel.ViewState
import app.dimen.StringRes
import app.toast.Toaster
import com.melnelia.housecolor.bean.CategoryBean
import com.melnelia.housecolor.bean.ColorBean
import com.melnelia.housecolor.model.LibraryData
import paging.state.Initial
import paging.state.LoadEnded
import paging.state.LoadFailed
import paging.state.LoadInitCached
import paging.state.LoadInitSuccess
import paging.state.LoadMore
import paging.state.LoadMoreSuccess
import paging.state.LoadStarted
import paging.state.PagingIntent
import paging.state.Refresh

class LibraryViewModel(
    val category: CategoryBean, private val cacheEnabled: Boolean,
) : BaseViewModel() {

    /**
     * Extra entries that publishItems turns into items and inserts into the displayed list; null
     * or empty means nothing is inserted.
     */
    var sourceList: List<ColorBean>? = null

    /**
     * Set to true when a page returns fewer than 42 entries, and reported to the UI through
     * LoadEnded.
     */
    private var noMore = false

    /**
     * Items fetched by LoadMore. Its size is the offset for the next request, so it is read and
     * changed under its own lock.
     */
    internal val loadedItems = mutableListOf<LibraryData>()

    /**
     * publishItems reads this only while loadedItems is empty, and publishes it as a cached
     * initial list.
     */
    internal val pendingItems = mutableListOf<LibraryData>()

    /**
     * The list last published: a copy of loaded or pending items with source items spliced in,
     * then extended in place by later pages.
     */
    private var displayItems = mutableListOf<LibraryData>()

    override fun initialState(): ViewState = Initial

    /**
     * The callback is cleared only with cacheEnabled, because only then does Refresh start the
     * background recommend refresh.
     */
    override fun onCleared() {
        if (cacheEnabled) {
            RecommendManager.enableCallback = null
        }
    }

    /**
     * append chooses between LoadMoreSuccess and LoadInitSuccess for loaded items. If both
     * loadedItems and pendingItems are empty, nothing is published.
     */
    internal fun publishItems(append: Boolean) {
        synchronized(displayItems) {
            if (loadedItems.isNotEmpty()) {
                displayItems = ArrayList(loadedItems)
                // 将来源列表生成的数据按规则插入到最终展示数据中
                sourceList?.takeIf { it.isNotEmpty() }?.let { entries ->
                    val sourceItems = LibraryData.fromCategory(category, entries)
                    // With a nonzero mode, source items go after the last item whose cornerMarker
                    // is 0. For markers [0,0,1,1], indexOfLast gives 1, so they are inserted at
                    // index 2. If no marker is 0, the index is -1 + 1 = 0, which is the same as
                    // inserting at the front.
                    if (AppPreferences.cornerInsertMode != 0) {
                        val index =
                            loadedItems.indexOfLast { it.colorBean.cornerMarker == 0 } + 1
                        displayItems.addAll(index, sourceItems)
                    } else {
                        displayItems.addAll(0, sourceItems)
                    }
                }
                // toList publishes a snapshot, so later in-place appends to displayItems cannot
                // change a state that was already emitted.
                if (append) updateState(LoadMoreSuccess(displayItems.toList()))
                else updateState(LoadInitSuccess(displayItems.toList()))
            } else if (pendingItems.isNotEmpty()) {
                displayItems = ArrayList(pendingItems)
                // 将来源列表生成的数据按规则插入到最终展示数据中
                sourceList?.takeIf { it.isNotEmpty() }?.let { entries ->
                    val sourceItems = LibraryData.fromCategory(category, entries)
                    if (AppPreferences.cornerInsertMode != 0) {
                        val index =
                            pendingItems.indexOfLast { it.colorBean.cornerMarker == 0 } + 1
                        displayItems.addAll(index, sourceItems)
                    } else {
                        displayItems.addAll(0, sourceItems)
                    }
                }
                // Cached data is always published as an initial list, whatever append says.
                updateState(LoadInitCached(displayItems.toList()))
            }
        }
    }

    fun onIntent(intent: PagingIntent) {
        when (intent) {
            is Refresh -> {
                // 后台刷新最新待载入数据
                if (cacheEnabled) CommonUtils.launchInDefaultScope {
                    refreshRecommendToday(StateUpdateLambda(this@LibraryViewModel, 0))
                }
                //Loading or Success
                if (uiState != LoadState.Loading) {
                    // Once a load has succeeded, Refresh does not fetch again. It only re-emits
                    // whether the list is empty and noMore. Any other state that is not Loading,
                    // such as the initial state or Failed, starts a fresh load.
                    if (uiState == LoadState.Success) {
                        emitUiState(LoadEnded(displayItems.isEmpty(), noMore))
                    } else {
                        uiState = LoadState.Loading
                        launch { CategoryLoadTask(this).run() }
                    }
                }
            }

            is LoadMore -> {
                // uiState is set before launch, so a second LoadMore that arrives quickly is
                // dropped rather than requesting the same offset twice.
                if (uiState == LoadState.Loading) return
                uiState = LoadState.Loading
                launch {
                    emitUiState(LoadStarted)
                    val currentSize = synchronized(loadedItems) { loadedItems.size }
                    val categoryId: Long = category.id!!
                    // The first request asks for 84 entries and later ones for 42. After a first
                    // page of 84, the next call uses limit 42 and offset 84.
                    val limit = if (currentSize == 0) 84 else 42
                    val result = ColorRepository.fetchColorsByPage(categoryId, limit, currentSize)
                    when (result) {
                        is Success -> {
                            uiState = LoadState.Success
                            @Suppress("UNCHECKED_CAST")
                            val newEntries = result.data as List<ColorBean>
                            // The threshold is 42 even for the first request. A first page of 60
                            // entries out of 84 still leaves noMore false.
                            noMore = newEntries.size < 42
                            val newItems = LibraryData.fromCategory(
                                category, newEntries,
                            )
                            // Only the first non-empty page goes through publishItems, so source
                            // items are spliced in once. Later pages, and an empty first page, are
                            // appended to the end of displayItems without any insertion.
                            if (currentSize == 0 && newItems.isNotEmpty()) {
                                // 第一次加载完成，整体替换并发布列表
                                synchronized(loadedItems) {
                                    loadedItems.clear()
                                    loadedItems.addAll(newItems)
                                }
                                publishItems(true)
                            } else {
                                // 加载更多，直接增量追加并更新列表
                                synchronized(loadedItems) { loadedItems.addAll(newItems) }
                                synchronized(displayItems) { displayItems.addAll(newItems) }
                                updateState(LoadMoreSuccess(displayItems.toList()))
                            }
                            emitUiState(LoadEnded(displayItems.isEmpty(), noMore))
                        }
                        is Failed -> {
                            // The lists stay unchanged. Because uiState is Failed rather than
                            // Loading, a later LoadMore or Refresh can retry.
                            uiState = LoadState.Failed
                            emitUiState(LoadFailed(false))
                            Toaster.show(StringRes.load_error_tips)
                        }
                    }
                }
            }
        }
    }
}
