package app.share

import android.os.Bundle
import app.analytics2.AnalyticsSource
import app.analytics2.EventTracker
import app.color.ShareFailure
import app.color.ShareOrSaveUiState
import app.color.ShareSuccess
import app.platform.SdkUtils
import billing.AppConfig

/**
 * Callback for share result to update ViewModel state.
 */
class ShareResultCallback(
    private val viewModel: ColorDetailViewModel
) : (Boolean) -> Unit {

    /**
     * The one-shot result is emitted before the state changes. The completion event is logged only
     * when both detail and source are present.
     */
    override fun invoke(success: Boolean) {
        viewModel.emitUiState(
            if (success) ShareSuccess else ShareFailure
        )
        if (success) {
            viewModel.setUiState(UiStateReducer.SetSharing)
            val colorDetail = viewModel.colorDetail
            val source = viewModel.sourceData
            if (colorDetail != null && source != null) {
                val bundle = Bundle().apply {
                    putString("id", colorDetail.paintId)
                    putString("cause_analysis", source.source)
                    putString("save", "2")
                    putString("type", "image")
                    putInt("photo_frame", 1)
                }
                EventTracker.logEveryTime(bundle, "picture_completion_download")
            }

            // The share event is logged only on the first day after install. The share job is
            // launched either way.
            if (SdkUtils.isFirstDay) {
                EventTracker.logSimpleEvent("day1_share_1pic", AnalyticsSource.AppLifecycle)
            }
            viewModel.launchShareJob(viewModel)
        } else {
            viewModel.setUiState(UiStateReducer.SetSaveFailed)
        }
    }
}

/**
 * Callback for the frame share result to update ViewModel state.
 */
class ShareResultCallbackAlt(
    private val viewModel: ColorDetailViewModel
) : (Boolean) -> Unit {

    /**
     * Same flow as ShareResultCallback but with the Alt reducers, and without the completion
     * event.
     */
    override fun invoke(success: Boolean) {
        viewModel.emitUiState(
            if (success) ShareSuccess else ShareFailure
        )
        if (success) {
            viewModel.setUiState(UiStateReducer.SetSharingAlt)
            if (SdkUtils.isFirstDay) {
                EventTracker.logSimpleEvent("day1_share_1pic", AnalyticsSource.AppLifecycle)
            }
            viewModel.launchShareJob(viewModel)
        } else {
            viewModel.setUiState(UiStateReducer.SetSaveFailedAlt)
        }
    }
}

/**
 * Builds a fresh UI state whose HD video flag is set for premium users
 * or when the current color supports HD video.
 */
class HdVideoStateReducer(
    private val viewModel: ColorDetailViewModel
) : (ShareOrSaveUiState) -> ShareOrSaveUiState {

    /**
     * Ignores current and returns a new default state, so every field other than hdVideo goes back
     * to its default. Premium users always get true. Otherwise the color's attribute decides, and
     * colorDetail must be non-null.
     */
    override fun invoke(current: ShareOrSaveUiState): ShareOrSaveUiState {
        var hdVideo = true
        if (!AppConfig.isPremium) {
            val colorDetail = viewModel.colorDetail!!
            if (!colorDetail.colorAttribute.hdVideo) {
                hdVideo = false
            }
        }
        return ShareOrSaveUiState(hdVideo = hdVideo)
    }
}
