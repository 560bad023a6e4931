/*
 * Serves as a no-argument function over one shared Boolean state; the variant fixed at
 * construction decides whether a call sets, clears or reads it.
 */
package app.color.ui

import androidx.compose.runtime.MutableState
import app.startup.AdClickableImage

class FlagSetterLambda(
    private val state: MutableState<Boolean>,
    private val variant: Int
) : () -> Any? {
    override fun invoke(): Any? {
        when (variant) {
            0 -> {
                // Variant 0 also detaches the current AdClickableImage's reward listener, if there
                // is one.
                AdClickableImage.current?.rewardListener = null
                state.value = false
            }

            1, 2, 3 -> {
                state.value = true
            }

            // Reading variants return the flag; writing variants return Unit.
            4 -> {
                return state.value
            }

            5 -> state.value = false
            6 -> state.value = true
            7 -> state.value = false
            8 -> state.value = true
            9 -> state.value = false
            10 -> state.value = true
            11 -> {
                return state.value
            }

            else -> {
                state.value = true
            }
        }
        return Unit
    }
}
