/*
 * Handles a tap on one star: the star count updates at once, and the follow-up runs in the given
 * scope.
 */
package app.adapters

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.home.ReviewAndNavHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Tap on star index (0 to 4): lights stars 1 to index + 1, then after a moment closes the dialog and
 * hands the rating to the rating handler (5 opens the in-app review, others are logged).
 */
internal class StarClickAction(
    private val scope: CoroutineScope,
    private val starCount: MutableIntState,
    private val dialogVisible: MutableState<Boolean>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        starCount.intValue = index + 1
        scope.launch {
            // The top star hands closing to DelayedCallback. Ratings 1 to 4 wait, close the dialog
            // and go to ratingHandler.
            if (index == 4) {
                DelayedCallback(dialogVisible).invoke()
            } else {
                // Cancelling the scope during this wait skips both the close and the rating.
                delay(500)
                dialogVisible.value = false
                ReviewAndNavHandler.ratingHandler(index + 1)
            }
        }
    }
}
