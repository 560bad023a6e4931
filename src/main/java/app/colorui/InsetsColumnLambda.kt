/*
 * A composable lambda that emits the given content inside a Column built on the caller's modifier.
 * It adds navigation-bar padding unless captureKeyEvents is set, and status-bar padding unless
 * keepScreenOn is set.
 */
package app.colorui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier

class InsetsColumnLambda(
    private val state: DialogProperties2,
    private val modifier: Modifier,
    private val content: Function2<Composer, Int, Unit>,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // When the changed bits show no new input and the composer is skipping, the previous
        // output is kept and nothing is rebuilt.
        if (changed and 0xb == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            var columnModifier = modifier
            if (!state.captureKeyEvents) {
                columnModifier = columnModifier.navigationBarsPadding()
            }
            if (!state.keepScreenOn) {
                columnModifier = columnModifier.statusBarsPadding()
            }
            val column: @Composable () -> Unit = {
                Column(modifier = columnModifier) {
                    content(currentComposer, 0)
                }
            }
            // Emits the column into the composer handed to this lambda
            @Suppress("UNCHECKED_CAST")
            (column as Function2<Composer, Int, Unit>)(composer, 0)
        }
    }
}
