/*
 * Times how long a Library category takes to finish its first load and reports it once.
 * scheduleLoad posts a 1500 ms delayed runnable per paint on the background thread. If that
 * runnable fires before cancelPendingLoad removes it, the paint id joins its category's
 * CategoryInfo, which is created with the current time on first use. finishCategory removes paint
 * ids, and when the set empties it logs the elapsed time and persists the category as loaded. The
 * four shared maps and sets are read and written under a lock on themselves.
 */
package app.usage

import android.os.Bundle
import android.os.Handler
import app.analytics2.EventTracker
import app.thread.AppThreads
import app.thread.ThreadType
import app.util4.CommonUtils
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlin.math.abs

object LibraryCategoryTracker {

    /**
     * Key of the last scheduled source_category pair; changing it forgets which paints were
     * already counted.
     */
    var currentCategory = ""
    val categoryInfos = mutableMapOf<String, CategoryInfo>()
    val pendingLoads = mutableMapOf<String, Runnable>()
    val loadedPaints = mutableSetOf<String>()
    val loadedCategories = mutableSetOf<String>()

    // 延迟1500毫秒后执行上报任务
    fun scheduleLoad(colorDetail: ColorDetail, colorSourceData: ColorSourceData) {
        val sClickSourceKey = "${colorSourceData.source}_${colorSourceData.category}"
        // Moving to another source or category clears loadedPaints, so paints can be counted again
        // there.
        if (sClickSourceKey != currentCategory) {
            synchronized(loadedPaints) { loadedPaints.clear() }
            currentCategory = sClickSourceKey
        }
        synchronized(loadedPaints) {
            // A paint already counted in the current category is not scheduled again.
            if (loadedPaints.contains(colorDetail.paintId)) return
        }

        // For example, source Library, category Nature and paint 12 give Library_Nature_12, the
        // same key that cancelPendingLoad rebuilds.
        val sClickPaintIdTemp = "${sClickSourceKey}_${colorDetail.paintId}"
        val sClickCategory = Runnable {
            // After 1500 ms on screen the paint counts as waiting in its category's first load.
            synchronized(pendingLoads) { pendingLoads.remove(sClickPaintIdTemp) }
            synchronized(loadedPaints) { loadedPaints.add(colorDetail.paintId) }
            // Categories already stored as loaded are skipped, so only a category's first load is
            // timed.
            if (!isCategoryLoaded(colorSourceData.category)) {
                synchronized(categoryInfos) {
                    // startTime comes from the first paint whose delay fires, not from when
                    // scheduling began.
                    categoryInfos.getOrPut(colorSourceData.category) { CategoryInfo(colorSourceData.category, System.currentTimeMillis()) }
                }.imageList.add(colorDetail.paintId)
            }
        }
        // Rescheduling the same paint removes its earlier runnable, so only the latest one fires.
        synchronized(pendingLoads) { pendingLoads.remove(sClickPaintIdTemp) }?.let {
            (AppThreads.workerHandler.value as Handler).removeCallbacks(it)
        }
        synchronized(pendingLoads) { pendingLoads.put(sClickPaintIdTemp, sClickCategory) }
        AppThreads.postDelayed2(ThreadType.Background, 1500L, sClickCategory)
    }

    // 取消延迟任务
    fun cancelPendingLoad(colorDetail: ColorDetail, colorSourceData: ColorSourceData) {
        synchronized(pendingLoads) {
            pendingLoads.remove("${colorSourceData.source}_${colorSourceData.category}_${colorDetail.paintId}")
        }?.let {
            (AppThreads.workerHandler.value as Handler).removeCallbacks(it)
        }
    }

    // 完成上报
    fun finishCategory(colorDetail: ColorDetail, colorSourceData: ColorSourceData) {
        if (colorSourceData.source != "Library" || colorSourceData.source.isBlank()) {
            return
        }
        val sProgressBarHeight = synchronized(categoryInfos) {
            categoryInfos[colorSourceData.category]
        } ?: return
        // Checking non-emptiness before removal means only the removal that empties a populated
        // set reports; later calls return at the null lookup once the entry is gone.
        val sImagesIsNotEmpty = sProgressBarHeight.imageList.isNotEmpty()
        sProgressBarHeight.imageList.remove(colorDetail.paintId)
        if (sImagesIsNotEmpty && sProgressBarHeight.imageList.isEmpty()) {
            synchronized(categoryInfos) { categoryInfos.remove(colorSourceData.category) }
            abs(System.currentTimeMillis() - sProgressBarHeight.startTime)
            // The elapsed milliseconds go through CommonUtils.clampDelay before being logged as
            // total_duration.
            val inTime = CommonUtils.clampDelay(
                3,
                abs(System.currentTimeMillis() - sProgressBarHeight.startTime),
                0
            ).toLong()
            val bundleTemp = Bundle().apply {
                putLong("total_duration", inTime)
                putString("sort", sProgressBarHeight.name)
            }
            EventTracker.logEveryTime(bundleTemp, "library_category_load_time")
            // Storing true makes isCategoryLoaded skip this category in later runnables.
            markCategoryLoaded(sProgressBarHeight.name, true)
        }
    }

    /**
     * Checks the memory set first, then UserRecord. A stored true is cached; a stored false or a
     * null category returns false without caching.
     */
    fun isCategoryLoaded(category: String?): Boolean {
        return synchronized(loadedCategories) {
            if (loadedCategories.contains(category)) {
                true
            } else {
                val loaded = category != null && UserRecord.getBoolean(category, false)
                if (loaded && category != null) {
                    loadedCategories.add(category)
                }
                loaded
            }
        }
    }

    fun markCategoryLoaded(category: String, loaded: Boolean) {
        synchronized(loadedCategories) {
            if (category !in loadedCategories) {
                loadedCategories.add(category)
            }
        }
        // The stored flag is written on every call, whatever the memory set holds.
        UserRecord.putBoolean(category, loaded)
    }
}
