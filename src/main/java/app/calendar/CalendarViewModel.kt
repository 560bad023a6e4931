/*
 * Loads the calendar screen's daily colour entries, driven by a single intent entry point.
 * LoadInit shows any disk-cached days first, then fetches the newest 42 from ColorRepository,
 * replaces the list and writes the raw response back to the cache on the IO dispatcher. LoadMore
 * fetches further pages, using the current list size as the offset. Each result goes out first as
 * a state through updateState, then as an event through emitUiState.
 */
package app.calendar

import app.cache.sync.CacheRepository
import app.cache.sync.SaveDailyCacheTask
import app.dimen.StringRes
import app.loadstate.CacheLoaded
import app.loadstate.CalendarViewState
import app.loadstate.InitLoadDone
import app.loadstate.LoadEmpty
import app.loadstate.LoadInit
import app.loadstate.LoadInitCached
import app.loadstate.LoadInitSuccess
import app.loadstate.LoadMore
import app.loadstate.LoadMoreEnd
import app.loadstate.LoadMoreFailed
import app.loadstate.LoadMoreStart
import app.loadstate.LoadMoreSuccess
import app.network.ColorRepository
import app.network.Failed
import app.network.Success
import app.toast.Toaster
import app.utils.CommonUtils
import app.viewmodel.BaseViewModel
import app.viewmodel.LoadState
import app.viewmodel.ViewState
import com.melnelia.housecolor.model.DailyData
import app.loadstate.CalendarIntent
import com.melnelia.housecolor.bean.ColorBean
import kotlinx.coroutines.Dispatchers

/**
 * Covers the casts of result.data and of the cache list to List<ColorBean>.
 */
@Suppress("UNCHECKED_CAST")
class CalendarViewModel : BaseViewModel() {
    /**
     * Days from the network, in page order; its size is the offset for the next LoadMore, and
     * every write to it holds its lock.
     */
    private val dayList = arrayListOf<DailyData>()
    /**
     * Days from the disk cache; they are read only while this list is empty, and shown again when
     * the LoadInit fetch fails.
     */
    private val cachedDays = arrayListOf<DailyData>()
    /**
     * Newest day from the last accepted LoadInit; it is compared against new results so an
     * unchanged refresh can be skipped.
     */
    private var selectedDay: DailyData? = null

    override fun initialState(): ViewState {
        return CalendarViewState
    }

    fun onIntent(intent: CalendarIntent) {
        when (intent) {
            is LoadInit -> {
                // uiState is set before launch, so any intent that arrives while a load runs is
                // dropped, even one that comes before the coroutine starts.
                if (uiState === LoadState.Loading) {
                    return
                }
                uiState = LoadState.Loading
                launch {
                    // Show the locally cached days first, if nothing is cached in memory yet
                    if (cachedDays.isEmpty()) {
                        val cacheDailyList = CacheRepository.loadDailyList()
                        if (cacheDailyList.isNotEmpty()) {
                            val list = DailyData.fromList(cacheDailyList as List<ColorBean>, true)
                            synchronized(cachedDays) {
                                cachedDays.clear()
                                cachedDays.addAll(list)
                            }
                            updateState(LoadInitCached(list))
                            emitUiState(CacheLoaded)
                        }
                    }
                    when (val result = ColorRepository.fetchColorList(42, 0)) {
                        is Success -> {
                            uiState = LoadState.Success

                            val list = DailyData.fromList(result.data as List<ColorBean>, true)
                            // Only the newest entry is compared. An empty result with no day
                            // selected yet compares null to null, so it also returns early and
                            // nothing is emitted or cached.
                            val heatData = list.firstOrNull()
                            // Nothing to update when the newest day is the one already shown
                            if (heatData?.paintId == selectedDay?.paintId &&
                                heatData?.year == selectedDay?.year &&
                                heatData?.month == selectedDay?.month &&
                                heatData?.day == selectedDay?.day
                            ) {
                                // uiState is already Success at this point, so later intents are
                                // not blocked.
                                return@launch
                            }
                            selectedDay = heatData
                            synchronized(dayList) {
                                dayList.clear()
                                dayList.addAll(list)
                            }
                            updateState(LoadInitSuccess(list))
                            emitUiState(InitLoadDone)

                            // Caches the unconverted response, and only after the new state has
                            // been emitted.
                            CommonUtils.launchInContext(Dispatchers.IO) { SaveDailyCacheTask(result.data as List<*>).run() }
                        }
                        is Failed -> {
                            uiState = LoadState.Failed
                            // LoadEmpty(true) is emitted only when there are no cached days
                            // either.
                            updateState(LoadInitCached(cachedDays.toList()))
                            emitUiState(LoadEmpty(cachedDays.isEmpty()))

                            Toaster.show(StringRes.load_error_tips)
                        }
                    }
                }
            }
            is LoadMore -> {
                if (uiState === LoadState.Loading) {
                    return
                }
                uiState = LoadState.Loading
                launch {
                    emitUiState(LoadMoreStart)
                    var currentSize: Int
                    synchronized(dayList) {
                        currentSize = dayList.size
                    }
                    // The first page fetches a double batch
                    val radius = if (currentSize == 0) 84 else 42
                    // Example: with no days loaded this asks for 84 from offset 0; with 84 loaded
                    // it asks for 42 from offset 84.
                    when (val result = ColorRepository.fetchColorList(radius, currentSize)) {
                        is Success -> {
                            uiState = LoadState.Success

                            // The check uses 42 even for the first 84-item request, so 30 items
                            // returned marks the end and 50 does not.
                            val reachedEnd = (result.data as List<ColorBean>).size < 42
                            if (currentSize == 0) {
                                val list = DailyData.fromList(result.data as List<ColorBean>, true)
                                synchronized(dayList) {
                                    dayList.clear()
                                    dayList.addAll(list)
                                }
                            } else {
                                // Only the first page passes true, which matches how LoadInit
                                // builds its list.
                                val list = DailyData.fromList(result.data as List<ColorBean>, false)
                                synchronized(dayList) {
                                    dayList.addAll(list)
                                }
                            }
                            updateState(LoadMoreSuccess(dayList.toList()))
                            emitUiState(LoadMoreEnd(reachedEnd))
                        }
                        is Failed -> {
                            // dayList is left unchanged, so the next LoadMore retries the same
                            // offset.
                            uiState = LoadState.Failed
                            emitUiState(LoadMoreFailed)
                            Toaster.show(StringRes.load_error_tips)
                        }
                    }
                }
            }
        }
    }
}
