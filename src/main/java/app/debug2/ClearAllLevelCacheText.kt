/*
 * Provides a RowScope lambda for a Button content slot that draws a centred 16sp label about
 * clearing all level caches. The style sets no color, so Text falls back to its default content
 * color.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ClearAllLevelCacheText {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text(
            text = "清理所有关卡缓存",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
