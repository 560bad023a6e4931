package app.tips

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import app.colorui.TitleText

/**
 * Replays one of two composables. For variant 0, target must be a Modifier; otherwise it must be a
 * Function0<Unit>, or the cast throws.
 */
class SwitchedComposableLambda(
    private val id: Int,
    private val changedFlags: Int,
    private val variant: Int,
    private val target: Any
) : Function2<Composer, Int, Unit> {
    override fun invoke(
        composer: Composer,
        changed: Int
    ) {
        val flags = updateChangedFlags(changedFlags or 1)
        // variant selects which composable is restarted
        when (variant) {
            0 -> GuideOverlay.showGroupGuide(id, flags, composer, target as Modifier)
            else -> TitleText(id, target as Function0<Unit>, composer, flags)
        }
        return
    }
}
