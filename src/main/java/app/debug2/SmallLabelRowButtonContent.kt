/*
 * Composable button label that draws "激+10" as centered, medium-weight white text at 12 sp. Apart
 * from the text, it is styled the same as the "插+10" label.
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
 * 按钮内容 — “激+10”
 */
@Composable
fun RowScope.SmallLabelRowButtonContent() {
    Text(
        text = "激+10",
        textAlign = TextAlign.Center,
        style = TextStyle(
            color = Color(0xFFFFFFFF),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
        ),
    )
}
