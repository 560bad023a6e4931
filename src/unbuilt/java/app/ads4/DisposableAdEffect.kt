package app.ads4

import androidx.compose.runtime.DisposableEffectScope

/**
 * Each call returns a new DebugHeader and ignores the scope argument.
 */
object DisposableAdEffect : (DisposableEffectScope) -> DebugHeader {
    override fun invoke(p1: DisposableEffectScope): DebugHeader {
       return DebugHeader()
    }
}
