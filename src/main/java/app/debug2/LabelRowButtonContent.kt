/*
 * Composable button label that draws "插+1" as centered, medium-weight white text at 14 sp. It runs
 * in RowScope so it can be placed as row content.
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
fun RowScope.LabelRowButtonContent() {
    Text(
        text = "插+1",
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
        ),
    )
}
