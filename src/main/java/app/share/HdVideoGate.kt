package app.share

import app.color.AdEndSaveVideoHdAction
import app.color.AdEndShareVideoHdAction
import app.ads4.RewardedAdController
import app.ads.network.NetworkMonitor

class HdVideoGate(
    private val settings: RewardedAdController,
    private val isHdVideo: () -> Boolean,
    private val interaction: ColorDetailViewModel,
) : NetworkMonitor() {
    /**
     * Only the "hd_video" scene reacts. isHdVideo is read when the reward is earned, and it picks the
     * share action or the save action.
     */
    override fun onRewardEarned() {
        when (settings.sceneName) {
            "hd_video" -> {
                if (isHdVideo())
                    interaction.handleIntent(AdEndShareVideoHdAction)
                else
                    interaction.handleIntent(AdEndSaveVideoHdAction)
            }
        }
    }
}
