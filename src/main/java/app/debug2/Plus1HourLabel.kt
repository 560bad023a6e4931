/*
 * Supplies a fixed white, medium-weight, 14 sp, centred "+ 1 Hour" text as a composable label.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * Because invoke extends RowScope, this label is callable only where a RowScope receiver exists,
 * such as a Button's content.
 */
object Plus1HourLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "+ 1 Hour",
            style = TextStyle(
                color = Color.White,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center
        )
    }
}
