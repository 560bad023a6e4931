/*
 * Handles a watermark icon tap. It logs a click event with the paint id and analysis source when
 * both are present, then sets the caller's visibility flag.
 */
package app.color.ui

import android.os.Bundle
import androidx.compose.runtime.MutableState
import app.analytics2.EventTracker
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

class WatermarkClickAction(
    val detail: ColorDetail?,
    val sourceData: ColorSourceData?,
    val visibleState: MutableState<Boolean>,
    val mode: Int
) : () -> Unit {

    override fun invoke() {
        if (detail != null && sourceData != null) {
            val bundle = Bundle().apply {
                putString("id", detail.paintId)
                putString("cause_analysis", sourceData.source)
            }
            EventTracker.logEveryTime(bundle, "click_watermark_icon")
        }
        // Runs even when logging is skipped, so a missing detail or source never blocks the UI
        // change.
        visibleState.value = true
    }
}
