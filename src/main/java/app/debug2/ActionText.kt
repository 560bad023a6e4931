/*
 * Holds a composable lambda with no receiver scope, so it fits any composable content slot, that
 * draws the centred word "action" as normal-weight 16sp text in a fixed color.
 */
package app.debug2

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ActionText {
    val INSTANCE: @Composable () -> Unit = {
        Text(
            text = "action",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(4284900966),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
