/*
 * Compose disposable effect whose dispose callback does nothing, so the effect leaves no cleanup
 * work.
 */
package app.ads4

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

object DisposableAdEffect : (DisposableEffectScope) -> DisposableEffectResult {
    override fun invoke(p1: DisposableEffectScope): DisposableEffectResult {
       return p1.onDispose { }
    }
}
