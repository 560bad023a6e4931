/*
 * Produces the state shown once a picture has loaded. invoke copies the incoming ColorUiState with
 * these values: the LoadSuccess status, the current paint session, the constructor's gift flag,
 * group and group list, the total hint count, the session's progress percent, a gift-ad flag and a
 * final false.
 */
package app.colordetail

import config.AppPreferences
import billing.AppConfig
import app.colordetail.ColorGameStats as PaintStats
import app.color2.ColorUiState
import app.color2.ColorMode as ScreenStatus
import app.color3.ColorGroupInfo

class LoadSuccessStateUpdate(
    val model: ColorViewModel,
    val hasGift: Boolean,
    val colorGroup: ColorGroupInfo?,
    val colorList: List<ColorGroupInfo>
) : Function1<ColorUiState, ColorUiState> {
    override fun invoke(state: ColorUiState): ColorUiState {
        val newState = ScreenStatus.LoadSuccess
        val paintHolder = PaintHolder.session
        val canvas = HintCounter.getTotalHints()
        val detail = model.colorDetail
        var showAds = false
        // The gift-ad flag becomes true only when every nested condition holds: a session exists,
        // the user is not premium, no gift was received yet, progress is below the preference
        // maximum, gifts are enabled, and both the total filled regions and today's play count
        // reach their preference minimums.
        if (paintHolder != null) {
            if (!AppConfig.isPremium) {
                if (!detail.colorAttribute.receivedGift) {
                    if (detail.colorAttribute.progress < AppPreferences.giftMaxProgress) {
                        if (AppPreferences.giftEnabled) {
                            if (PaintStats.regionTotalCount >= AppPreferences.giftMinRegionTotal) {
                                if (PaintStats.todayPlayCount >= AppPreferences.giftMinTodayPlays) {
                                    showAds = true
                                }
                            }
                        }
                    }
                }
            }
        }
        val progress = paintHolder.progressPercent()
        return state.copy(
            newState,
            paintHolder,
            hasGift,
            colorGroup,
            colorList,
            canvas,
            progress,
            showAds,
            false
        )
    }
}
