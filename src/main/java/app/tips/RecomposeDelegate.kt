/*
 * Restarts one of two composables chosen by kind. Kind 0 gets a SettingSwitchItem; any other kind
 * gets TipsOverlay.tipsBadge. In both cases value, enabled and payload are passed through.
 */
package app.tips

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class RecomposeDelegate(
    val value: Int,
    val changedFlags: Int,
    val payload: Any,
    val kind: Int,
    val enabled: Boolean
) {
    @Composable
    operator fun invoke() {
        // kind selects which composable is restarted
        if (kind == 0) {
            // For kind 0 the payload must be a (Boolean) -> Unit callback, or the cast fails.
            SettingSwitchItem(
                value,
                enabled,
                payload as (Boolean) -> Unit,
            )
        } else {
            // Any nonzero kind needs a Modifier payload.
            TipsOverlay.tipsBadge(
                value,
                enabled,
                payload as Modifier,
            )
        }
    }
}
