/*
 * Draws the fixed text "detail" in medium-weight grey at 16sp, centred; unlike the sibling labels
 * it needs no layout scope.
 */
package app.debug2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

@Composable
fun DetailLabel() {
    Text(
        "detail", style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Medium,
            color = Color(0xff666666)
        ), textAlign = TextAlign.Center
    )
}
