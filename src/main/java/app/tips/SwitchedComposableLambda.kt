/*
 * Routes a single invoke call to one of two composables, chosen by variant, and casts target to
 * the type that branch needs.
 */
package app.tips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.colorui.BackTopBarWithResId

class SwitchedComposableLambda(
    private val id: Int,
    private val changedFlags: Int,
    private val variant: Int,
    private val target: Any
) {
    @Composable
    operator fun invoke() {
        // variant selects which composable is restarted
        when (variant) {
            // Variant 0 needs target to be a Modifier. Any other value needs a function, and a
            // target of the wrong type throws ClassCastException.
            0 -> GuideOverlay.showGroupGuide(id, target as Modifier)
            else -> BackTopBarWithResId(id, target as Function0<Unit>)
        }
        return
    }
}
