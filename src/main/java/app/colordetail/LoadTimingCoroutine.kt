package app.colordetail

import app.color3.ColorFileCache
import app.util5.AppUtils
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Loads the session of [paintColorId], parses it on the main thread and
 * records when parsing started and ended. Returns whether parsing succeeded.
 */
internal suspend fun loadTiming(
    paintColorId: String,
    viewModel: ColorViewModel
): Boolean {
    AppUtils.analysisTracking = true

    // Taken before the disk load, so the measured span covers loading as well as parsing.
    AppUtils.analysisStart = System.currentTimeMillis()
    val input = Ref.BooleanRef()
    val paintData = ColorFileCache.loadSession(paintColorId)
    // A null session leaves the ref at its default false, so the call reports failure.
    if (paintData != null) {
        paintData.setTypeByName(viewModel.colorDetail.colorBean.colorType)
        withContext(Dispatchers.Main) {
            checkFlag(input, paintData)
        }
    }
    AppUtils.analysisTracking = false
    AppUtils.analysisEnd = System.currentTimeMillis()
    return input.element
}
