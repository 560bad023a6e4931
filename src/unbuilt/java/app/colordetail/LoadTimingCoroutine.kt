package app.colordetail

import app.color3.ColorFileCache
import app.report.RealColorView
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
    RealColorView.resumable = true

    // Taken before the disk load, so the measured span covers loading as well as parsing.
    RealColorView.parseStartTime = System.currentTimeMillis()
    val input = Ref.BooleanRef()
    val paintData = ColorFileCache.loadSession(paintColorId)
    // A null session leaves the ref at its default false, so the call reports failure.
    if (paintData != null) {
        paintData.setColorType(viewModel.colorDetail.colorBean.colorType)
        withContext(Dispatchers.Main) {
            checkFlag(input, paintData)
        }
    }
    RealColorView.resumable = false
    RealColorView.parseEndTime = System.currentTimeMillis()
    return input.element
}
