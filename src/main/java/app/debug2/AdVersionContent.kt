/*
 * Draws one row inside the caller's Box: a bold dark label at the start edge and a right-pointing
 * arrow at the end edge, both centred vertically.
 */
package app.debug2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

@Composable
fun BoxScope.AdVersionContent() {
    Text(
        "查看广告版本"
        , modifier = Modifier.align(Alignment.CenterStart), style = TextStyle(
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            color = Color(0xff333333)
        )
    )
    // The arrow has a null content description, so accessibility services treat it as decorative
    // and read only the label.
    Icon(Icons.Filled.KeyboardArrowRight, contentDescription = null, modifier = Modifier.align(
        Alignment.CenterEnd))
}
