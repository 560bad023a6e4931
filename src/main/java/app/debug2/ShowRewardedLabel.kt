/*
 * Supplies the RowScope label for the second AdTestSection button, about showing a rewarded ad, at
 * 16sp. Unlike ShowInterstitialLabel, it sets no color, so Text uses its default content color.
 */
package app.debug2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

object ShowRewardedLabel {
    val INSTANCE: @Composable RowScope.() -> Unit = {
        Text(
            text = "显示激励广告",
            textAlign = TextAlign.Center,
            style = TextStyle(
                fontSize = 16.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}
