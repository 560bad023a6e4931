/*
 * Immutable settings for a dialog, holding its alignment, scrim and container colors, key and
 * screen options, secure-flag policy and animation duration. Equality and hashing are hand-written
 * and cover the same seven properties.
 */
package app.colorui

import androidx.compose.runtime.Immutable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.window.SecureFlagPolicy

@Immutable
class DialogProperties2 constructor(
    val dismissOnBackPress: Boolean = true,
    val dismissOnClickOutside: Boolean = true,
    val usePlatformDefaultWidth: Boolean = true,
    val direction: DialogAlignment,
    val decorFitsSystemWindows: Boolean = true,
    val scrimColor: Color = Color.Unspecified,
    val containerColor: Color = scrimColor,
    val captureKeyEvents: Boolean = false,
    val keepScreenOn: Boolean = false,
    val animationDurationMillis: Int = 500,
    val securePolicy: SecureFlagPolicy = SecureFlagPolicy.Inherit,
) {
    /**
     * Two instances that differ only in scrimColor, containerColor, captureKeyEvents or
     * keepScreenOn compare equal, since those properties are not checked.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DialogProperties2) return false
        if (dismissOnBackPress != other.dismissOnBackPress) return false
        if (usePlatformDefaultWidth != other.usePlatformDefaultWidth) return false
        if (dismissOnClickOutside != other.dismissOnClickOutside) return false
        if (direction != other.direction) return false
        if (decorFitsSystemWindows != other.decorFitsSystemWindows) return false
        if (animationDurationMillis != other.animationDurationMillis) return false
        return securePolicy == other.securePolicy
    }

    /**
     * Combines the same seven fields that equals checks, in declaration order, with the usual
     * multiply-by-31 step, so equal instances hash alike.
     */
    override fun hashCode(): Int {
        var result = dismissOnBackPress.hashCode()
        result = 31 * result + dismissOnClickOutside.hashCode()
        result = 31 * result + usePlatformDefaultWidth.hashCode()
        result = 31 * result + direction.hashCode()
        result = 31 * result + decorFitsSystemWindows.hashCode()
        // The Int duration is added as its own value, so the default 500 adds 500 to the running
        // product.
        result = 31 * result + animationDurationMillis
        result = 31 * result + securePolicy.hashCode()
        return result
    }
}
