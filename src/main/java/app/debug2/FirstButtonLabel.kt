/*
 * Defines a button label as white, 12 sp, medium-weight text centered in its row.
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
 * The RowScope receiver matches Button's content slot, so this value can be passed there directly.
 */
val FirstButtonLabel: @Composable RowScope.() -> Unit = {
    Text(
        text = "完+10",
        style = TextStyle(color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium),
        textAlign = TextAlign.Center
    )
}
