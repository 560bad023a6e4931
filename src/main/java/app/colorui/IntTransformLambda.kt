/*
 * Holds shared Int-to-Int lambdas, four that negate their argument and four that return it
 * unchanged, plus a disposable-effect block whose cleanup does nothing. The dialog layout uses the
 * eight lambdas as slide offsets.
 */
package app.colorui

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.DisposableEffectScope

object IntTransformLambda {
    val negateFirst: (Int) -> Int = { -it }
    val negateSecond: (Int) -> Int = { -it }
    val keepFirst: (Int) -> Int = { it }
    val keepSecond: (Int) -> Int = { it }
    val negateThird: (Int) -> Int = { -it }
    val negateFourth: (Int) -> Int = { -it }
    val keepThird: (Int) -> Int = { it }
    val keepFourth: (Int) -> Int = { it }
    val disposableEffect: DisposableEffectScope.() -> DisposableEffectResult = { onDispose { } }
}
