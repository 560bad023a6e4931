package app.debug2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.compose.FlowExtKt;

import app.ads.network.NetworkMonitor;
import app.debug.ImageCacheDebugLog;

public abstract class FlowComposables {
    public static final void collectFlowContent(Modifier modifier, Composer composer, int changed) {
        ComposerImpl composerImpl = composer.w(1911580254);
        // The body is skipped when bit 0 of changed is clear and composerImpl.b() is true.
        // Otherwise the content is composed.
        if ((changed & 1) == 0 && composerImpl.b()) {
            composerImpl.k();
        } else {
            modifier = Modifier.Companion.b;
            NetworkMonitor.Content(FlowExtKt.a(ImageCacheDebugLog.debugEnabled, composerImpl), ScreenLambdas.headerLambda, composerImpl, 48);
        }
        // The stored object captures modifier and changed for the scope to use later.
        RecomposeScopeImpl scope = composerImpl.Z();
        if (scope != null) {
            scope.d = new com.moloco.sdk.internal.publisher.nativead.ui.j(modifier, changed, 3);
        }
    }
}
