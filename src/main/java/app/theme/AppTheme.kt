/*
 * Wraps composable content in MaterialTheme with the app's typography and shapes, leaving the
 * color scheme untouched.
 */
package app.theme

import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable

object AppTheme {
    @Composable
    fun setContent(content: @Composable () -> Unit) {
        MaterialTheme(
            typography = AppTypography.typography,
            shapes = AppShapes.shapes,
            content = content
        )
    }
}
