/*
 * Waits briefly, then reads the picture size, watermark decision and paint id from the view
 * model's color detail. It starts ShareImageAction on the default scope, and
 * ShareResultCallbackAlt reports the result back to the same view model.
 */
package app.share

import app.colordetail.ColorGameStats
import app.image2.ShareImageAction
import app.utils.CommonUtils
import kotlinx.coroutines.delay

/**
 * Action for saving the frame.
 */
class SaveFrameAction(
    private val viewModel: ColorDetailViewModel
) {
    suspend operator fun invoke() {
        delay(500)
        // colorDetail must be set before invoke, since each !! throws if it is null.
        val pictureSize = PaintHelper.getPictureSize(viewModel.colorDetail!!)
        val showWatermark = ColorGameStats.shouldShowWatermark(viewModel.colorDetail!!)
        val id = viewModel.colorDetail!!.paintId
        val width = pictureSize.width
        val height = pictureSize.height
        CommonUtils.launchInDefaultScope {
            ShareImageAction(id, width, height, showWatermark, ShareResultCallbackAlt(viewModel))
        }
    }
}
