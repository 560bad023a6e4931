/*
 * Starts a rewarded ad when invoked. Kind 0 uses placement "hint_popped" with reward kind 0, and
 * any other kind uses "ngift" with reward kind 1. The reward listener is set before activate, and
 * nothing happens when no rewarded ad exists.
 */
package app.colordetail

import androidx.compose.runtime.MutableState
import app.colorui.DelayedTask
import app.startup.AdClickableImage

    class ShowHintAction(
        private val kind: Int,
        private val visibleState: MutableState<Boolean>,
        private val hintInfo: DelayedTask,
        private val hintCallbacks: ColorViewModel,
    ) : () -> Unit {
        override fun invoke() {
            when (kind) {
                0 -> AdClickableImage.rewarded?.apply {
                    rewardListener = RewardPromptAction(visibleState, this, hintInfo, hintCallbacks, 0)
                    activate("hint_popped")
                }
                else -> AdClickableImage.rewarded?.apply {
                    rewardListener = RewardPromptAction(visibleState, this, hintInfo, hintCallbacks, 1)
                    activate("ngift")
                }
            }
        }
    }
