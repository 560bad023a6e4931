/*
 * Supplies a RowScope composable lambda used as a Button's content in AdTestSection. It draws a
 * centred 16sp normal-weight label about showing an interstitial ad, with a fixed text color set
 * explicitly in its style.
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

object ShowInterstitialLabel {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text(
            text = "显示插屏广告",
            textAlign = TextAlign.Center,
            style = TextStyle(
                color = Color(4294967295),
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
