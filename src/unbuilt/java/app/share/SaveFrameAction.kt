package app.share

import app.colordetail.ColorGameStats
import app.util4.CommonUtils
import kotlinx.coroutines.delay

/**
 * Action for saving the frame.
 */
class SaveFrameAction(
    private val viewModel: ColorDetailViewModel
) {
    /**
     * Like SavePictureAction but with no activity or permission check. colorDetail must be
     * non-null, and the result arrives later through ShareResultCallbackAlt.
     */
    suspend operator fun invoke() {
        delay(500)
        val pictureSize = ColorGameStats.getPictureSize(viewModel.colorDetail!!)
        val showWatermark = ColorGameStats.shouldShowWatermark(viewModel.colorDetail!!)
        val id = viewModel.colorDetail!!.paintId
        val width = pictureSize.width
        val height = pictureSize.height
        CommonUtils.launchInDefaultScope(
            shareImageAction(id, width, height, showWatermark, ShareResultCallbackAlt(viewModel))
        )
    }
}
