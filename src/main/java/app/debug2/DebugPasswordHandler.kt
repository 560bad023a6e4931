/*
 * Acts as the string callback of a password prompt, sharing a Boolean visibility state with the
 * caller. Unlocking runs onUnlock, which defaults to SettingsAction.debugModeAction, only when the
 * input equals ColorJNI.debugPassword().
 */
package app.debug2

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import app.settings2.SettingsAction
import app.tips.StateDisposableEffect
import com.melnelia.framework.jni.ColorJNI

class DebugPasswordHandler(
    private val state: MutableState<Boolean>,
    private val onUnlock: () -> Any = SettingsAction.debugModeAction
) : (String) -> Unit {
    // Closes the prompt and runs onUnlock when the input matches the debug password.
    override fun invoke(input: String) {
        // Closing happens before the comparison, so a wrong entry dismisses the prompt as well.
        state.value = false
        if (input == ColorJNI.debugPassword()) onUnlock()
    }

    /**
     * Lets code inside a DisposableEffect pass this handler's state and onUnlock on to
     * StateDisposableEffect.
     */
    fun DisposableEffectScope.StateDisposableEffect(): DisposableEffectResult {
        return StateDisposableEffect(state, onUnlock)
    }
}
