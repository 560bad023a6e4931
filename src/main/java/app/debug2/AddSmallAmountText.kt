/*
 * Supplies a RowScope composable lambda for a Button content slot that draws the centred label "+
 * 0.005$" in normal-weight 14sp text with a fixed color. It only renders text and handles no
 * clicks itself.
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

object AddSmallAmountText {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text(
            text = "+ 0.005$",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(4294967295),
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
