/*
 * Builds a debug section, meant to run inside a Box, that stacks a medium-weight heading above a
 * row of two buttons. The labels come from ShowInterstitialLabel and ShowRewardedLabel. The click
 * handlers call action() on DebugActionRunner.DebugTestInterstitial and DebugTestReward.
 */
package app.debug2

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object AdTestSection {
    val INSTANCE: @Composable BoxScope.() -> Unit = {
        Column {
            Text(
                text = "广告测试",
                style = TextStyle(
                    color = Color(4281545523),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium
                )
            )
            // Keeps a fixed 5dp gap between the heading and the buttons.
            Spacer(modifier = Modifier.height(5.dp))
            // The row fills the full width and SpaceBetween pushes the two buttons to opposite
            // edges, leaving the free space between them.
            Row(
                modifier = Modifier.fillMaxWidth(),
                horizontalArrangement = Arrangement.SpaceBetween
            ) {
                // Each label object's INSTANCE is a RowScope lambda, the receiver type Button's
                // content slot requires.
                Button(
                    content = ShowInterstitialLabel.INSTANCE,
                    onClick = { DebugActionRunner.DebugTestInterstitial.action() }
                )
                Button(
                    content = ShowRewardedLabel.INSTANCE,
                    onClick = { DebugActionRunner.DebugTestReward.action() }
                )
            }
        }
    }
}
