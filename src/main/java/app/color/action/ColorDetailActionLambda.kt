/*
 * Runs the confirm action of one of the color detail dialogs, chosen by action number: 0 sends
 * Replay to the view model, 1 sends Delete, and any other number (the secondary constructor uses
 * 2) starts the rewarded ad for the watermark. Each branch also logs an analytics event with the
 * paint id and source, but only when both the detail and the source data are non-null. The intent
 * or the ad still runs when either of them is null.
 */
package app.color.action

import android.os.Bundle
import app.analytics2.EventTracker
import app.color.ui.WatermarkClickAction2
import app.color.state.ColorDetailIntent
import app.startup.AdClickableImage
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

class ColorDetailActionLambda(private val viewModel: ColorDetailViewModel, private val colorDetail: ColorDetail?, private val sourceData: ColorSourceData?, private val actionId: Int) : Function0<Unit> {
    /**
     * Fixes actionId at 2, which falls to the else branch. Its parameters come in a different
     * order from the primary constructor, so callers name the arguments.
     */
    constructor(colorDetail: ColorDetail?, sourceData: ColorSourceData?, viewModel: ColorDetailViewModel) : this(viewModel, colorDetail, sourceData, 2)

    override fun invoke() {
        when(actionId){
            0->{
                // The intent goes out before the logging, so it is sent even when detail or source
                // data is null and no event is logged.
                viewModel.handleIntent(intent = ColorDetailIntent.Replay)
                colorDetail?.let colorDetail@{ detail -> sourceData?.let { sourceData ->
                    val bundle = Bundle().apply {
                        putString("id", detail.paintId)
                        putString("cause_analysis", sourceData.source)
                    }
                    EventTracker.logEveryTime(bundle,"picture_results_page_retry")
                } }
            }1->{
                viewModel.handleIntent(intent = ColorDetailIntent.Delete)
                colorDetail?.let colorDetail@{ detail -> sourceData?.let { sourceData ->
                    val bundle = Bundle().apply {
                        putString("id", detail.paintId)
                        putString("cause_analysis", sourceData.source)
                    }
                    EventTracker.logEveryTime(bundle,"picture_results_page_delete")
                } }
            }else->{
                if (colorDetail != null) {
                        if (sourceData != null) {
                            val bundle = Bundle().apply {
                                putString("id", colorDetail.paintId)
                                putString("cause_analysis", sourceData.source)
                            }
                            EventTracker.logEveryTime(bundle,"click_watermark_pop_ad")
                        }
                    }
                // When no rewarded ad is loaded, nothing happens beyond the log. Otherwise the
                // reward listener is set before activate, so the ad reports to
                // WatermarkClickAction2 with this view model.
                AdClickableImage.rewardedAd?.let { ad ->
                    ad.rewardListener = WatermarkClickAction2(ad, viewModel, 1)
                    ad.activate("watermark")
                }
            }
        }
    }
}
