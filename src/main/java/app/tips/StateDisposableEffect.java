/*
 * Disposal handle for a Compose disposable effect that runs the callback when the effect leaves
 * composition, but only if the boolean state reads true at that moment.
 */
package app.tips;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

/** On dispose, runs the callback when the enabled state is true. */
public final class StateDisposableEffect implements DisposableEffectResult {
    public final Function0 onDispose;
    public final MutableState enabledState;

    public StateDisposableEffect(MutableState mutableState, Function0 function0) {
        this.onDispose = function0;
        this.enabledState = mutableState;
    }

    @Override
    public final void dispose() {
        // Checked at dispose time, not at creation, so the latest value decides.
        if (((Boolean) this.enabledState.getValue()).booleanValue()) {
            this.onDispose.invoke();
        }
    }
}
