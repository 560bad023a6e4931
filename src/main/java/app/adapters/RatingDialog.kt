/*
 * Shows the rating Dialog while the state is true. Dismissing it by back press or an outside tap
 * writes false.
 */
package app.adapters

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.window.Dialog

/** The five-star rating prompt, shown while visible is true; a star or the close icon hides it. */
@Composable
fun RatingDialog(visible: MutableState<Boolean>) {
    if (visible.value) {
        // Remembered inside the if, so each new showing starts at zero stars.
        val starCount = remember { mutableIntStateOf(0) }
        val scope = rememberCoroutineScope()
        val dialog = remember { RemoveWatermarkDialog(starCount, scope, visible) }
        Dialog(onDismissRequest = { visible.value = false }) { dialog() }
    }
}
