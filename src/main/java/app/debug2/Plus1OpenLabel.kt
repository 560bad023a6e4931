/*
 * Supplies a fixed white, medium-weight, 12 sp, centred "开+1" text as a composable label.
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
 * The invoke operator takes RowScope as its receiver, so the object can be called like a function
 * inside row-based content.
 */
object Plus1OpenLabel {
    @Composable
    operator fun RowScope.invoke() {
        Text(
            text = "开+1",
            style = TextStyle(
                color = Color.White,
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center
        )
    }
}
