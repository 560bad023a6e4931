package app.color.action

import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import kotlinx.coroutines.CoroutineScope

class ColorSourceCollector(
    val viewModel: ColorDetailViewModel,
    val colorView: ColorView,
    val colorDetail: ColorDetail,
    val colorSource: ColorSourceData
) {
    /**
     * Suspends while collecting and returns only when eventFlow completes or fails. Cancelling the
     * calling coroutine stops it.
     */
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.eventFlow.collect(
            com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.w_2(colorView, colorDetail, colorSource, 4)
        )
    }
}
