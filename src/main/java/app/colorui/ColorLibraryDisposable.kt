/*
 * Clears library-category state when a composable effect leaves composition, but only if
 * cleanupOnDispose is set. Dispose first cancels any pending load for this detail and source,
 * then, for a source equal to "Library", removes the category's cached info under the shared map's
 * lock and resets a loaded category to not loaded.
 */
package app.colorui

import kotlin.math.abs

import androidx.compose.runtime.DisposableEffectResult

import app.analytics.AnalyticsRegistry
import app.usage.LibraryCategoryTracker

import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

class ColorLibraryDisposable(
	val colorSourceData: ColorSourceData,
	val colorDetail: ColorDetail,
	val cleanupOnDispose: Boolean
) : DisposableEffectResult {
	override fun dispose() {
		if (cleanupOnDispose) {
			LibraryCategoryTracker.cancelPendingLoad(colorDetail, colorSourceData)
			cleanup(colorDetail, colorSourceData)
		}
	}

	private fun cleanup(
		colorDetail: ColorDetail,
		colorSourceData: ColorSourceData) {
		val data = colorSourceData
		if (data.source == "Library" &&
			!data.source.isBlank()
		) {
			// For the "New" category, skip clearing within 10 seconds of the recorded time
			if (data.category.equals("New", ignoreCase = true)) {
				// A "New" category is left alone for ten seconds after the install time; abs
				// counts a clock set before that time the same way. For example, install at 1,000
				// ms and now at 9,000 ms gives 8,000 < 10,000, so nothing is cleared.
				val lastUpdateTime = AnalyticsRegistry.getRunningInfo().installTime
				val now = System.currentTimeMillis()
				val elapsed = abs(now - lastUpdateTime)

				if (elapsed < 10 * 1000L) {
					return
				}
			}

			synchronized(LibraryCategoryTracker.categoryInfos) {
				LibraryCategoryTracker.categoryInfos.remove(data.category)
			}
			// Only a category that is loaded has its state reset to false.
			if (LibraryCategoryTracker.isCategoryLoaded(data.category)) {
				LibraryCategoryTracker.markCategoryLoaded(data.category, false)
			}
		}
	}
}
