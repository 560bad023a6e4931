package app.debug2

import androidx.compose.runtime.Composable

/**
 * 空可组合
 */
@Composable
fun EmptyComposable() {
}
