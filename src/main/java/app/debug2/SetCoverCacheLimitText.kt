/*
 * Provides a RowScope lambda for a Button content slot that draws a centred 16sp label about
 * setting a 10M cover image cache limit. The style sets no color, so Text uses its default content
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

object SetCoverCacheLimitText {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text(
            text = "设置封面图缓存限定值10M",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
