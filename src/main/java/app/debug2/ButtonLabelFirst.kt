/*
 * Provides a centred white 14sp medium-weight label reading "使用+5". It is declared as a RowScope
 * extension, so it can only be called inside a Row scope, such as a Material button's content.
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

object ButtonLabelFirst {
    @Composable
    fun RowScope.Label() {
        Text(
            text = "使用+5",
            style = TextStyle(
                color = Color(0xFFFFFFFF),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium
            ),
            textAlign = TextAlign.Center
        )
    }
}
