/*
 * Returns BoxScope content that stacks two given strings in a full-width column: the first as a
 * dark bold heading, the second in lighter gray.
 */
package app.debug2

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Both strings are captured when this is called, so showing new text means calling it again for a
 * new lambda.
 */
fun LabelPairContent(
    firstText: String,
    secondText: String
): @Composable BoxScope.() -> Unit = {
    Column(modifier = Modifier.fillMaxWidth()) {
        Text(
            text = firstText,
            style = TextStyle(color = Color(0xFF333333), fontSize = 16.sp, fontWeight = FontWeight.Bold)
        )
        // Same 16 sp size as the heading; only the gray shade and the weight set this line apart.
        Text(
            text = secondText,
            style = TextStyle(color = Color(0xFF666666), fontSize = 16.sp, fontWeight = FontWeight.Medium)
        )
    }
}
