/*
 * Draws the fixed text "开+10" in white medium weight at 12sp, centred; the RowScope receiver
 * limits it to calls inside a Row, though it uses no Row modifier.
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

@Composable
fun RowScope.PlusTenLabel() {
    Text(
        "开+10", style = TextStyle(
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xffffffff)
        ), textAlign = TextAlign.Center
    )
}
