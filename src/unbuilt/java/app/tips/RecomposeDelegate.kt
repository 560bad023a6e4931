package app.tips

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier

class RecomposeDelegate(
    val value: Int,
    val changedFlags: Int,
    val payload: Any,
    val kind: Int,
    val enabled: Boolean
) : (Composer, Int) -> Unit {
    /**
     * Any kind other than 0 restarts the badge. The payload must match the chosen target's
     * parameter type, or the cast fails.
     */
    override fun invoke(composer: Composer, unused: Int) {
        // kind selects which composable is restarted
        if (kind == 0) {
            // Setting the lowest changed bit with "or 1" makes the Compose runtime force a
            // recomposition of the restarted call.
            ColorSettingsScreen.SettingSwitchItem(
                value,
                enabled,
                payload as (Boolean) -> Unit,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        } else {
            TipsOverlay.tipsBadge(
                value,
                enabled,
                payload as Modifier,
                composer,
                updateChangedFlags(changedFlags or 1)
            )
        }
    }
}
