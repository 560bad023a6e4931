/*
 * Shows a fixed, bold 16sp label for an FCM message test button, for use inside a Row such as a
 * Button's content.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/**
 * 测试FCM消息按钮内容
 */
@Composable
fun RowScope.FcmTestButtonContent() {
    // The label is centered within its own width.
    Text(
        text = "测试FCM消息",
        style = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),
        textAlign = TextAlign.Center,
    )
}
