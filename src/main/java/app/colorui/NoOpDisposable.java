/*
 * Disposable effect result whose dispose does nothing, for effects with no cleanup to run.
 */
package app.colorui;

import androidx.compose.runtime.DisposableEffectResult;

public final class NoOpDisposable implements DisposableEffectResult {
    @Override // androidx.compose.runtime.DisposableEffectResult
    public final void dispose() {
    }
}
