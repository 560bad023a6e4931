/*
 * Draws the debug header overlay only while the debug flag is on.
 */
package app.debug2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.debug.ImageCacheDebugLog

object FlowComposables {
    /** Over the main screen while debug mode is on: the cache stats and the event log. */
    @Composable
    fun collectFlowContent(modifier: Modifier = Modifier) {
        // Collection is lifecycle-aware, and each new value from the flag's flow recomposes this
        // function.
        val debugEnabled = ImageCacheDebugLog.debugEnabled.collectAsStateWithLifecycle()
        if (debugEnabled.value) ScreenLambdas.headerLambda()
    }
}
