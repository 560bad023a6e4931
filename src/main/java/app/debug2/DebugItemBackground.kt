/*
 * Builds a debug panel of labelled button rows, with each button wired to one DebugActionRunner
 * action. Each group is a 12sp heading, a 4dp gap, and then a full-width Row of buttons spread
 * with SpaceBetween. Groups are separated by 10dp gaps. The panel keeps no state. A button's
 * effect is set only by its enum constant, not by its label.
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

@Composable
fun BoxScope.DebugItemBackground() {
    // A plain Column stacks the title and the groups from top to bottom with no arrangement of its
    // own, so the Spacers alone set the vertical gaps.
    Column {
        // The section title uses 16sp, which is larger than the 12sp group headings below it.
        Text(
            text = "测试打点回传", style = TextStyle(
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium,
                fontSize = 16.sp
            )
        )
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "添加广告收益", style = TextStyle(
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        // SpaceBetween needs fillMaxWidth to have room to work. The first button sits at the left
        // edge, the last at the right, and any buttons between them are spread evenly.
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            // The enum's stored lambda is passed directly as onClick, so no new lambda is built on
            // recomposition.
            Button(onClick = DebugActionRunner.FacebookBanner.action) {
                Text(text = "FB")
            }
            Button(onClick = DebugActionRunner.GoogleInterstitial.action) {
                Text(text = "GG")
            }
            Button(onClick = DebugActionRunner.AppLovinReward.action) {
                Text(text = "AL")
            }
        }
        // This 10dp gap, like the one after every row, separates one group from the next heading.
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "添加活跃时长", style = TextStyle(
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            // Each press adds active time once: 10, 60 or 240 minutes. For example, 60min adds
            // 3,600,000 ms.
            Button(onClick = DebugActionRunner.ShortDelay.action) {
                Text(text = "10min")
            }
            Button(onClick = DebugActionRunner.MediumDelay.action) {
                Text(text = "60min")
            }
            Button(onClick = DebugActionRunner.LongDelay.action) {
                Text(text = "240min")
            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "添加开图/完图数", style = TextStyle(
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            // The picture-open count goes up by 1 or 10, and the picture-finish count goes up by 1
            // or 10.
            Button(onClick = DebugActionRunner.PrimaryTriggerOnce.action) {
                Text(text = "primary*1")
            }
            Button(onClick = DebugActionRunner.PrimaryTriggerTen.action) {
                Text(text = "primary*10")
            }
            Button(onClick = DebugActionRunner.SecondaryTriggerOnce.action) {
                Text(text = "secondary*1")
            }
            Button(onClick = DebugActionRunner.SecondaryTriggerTen.action) {
                Text(text = "secondary*10")
            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "添加激励/插屏次数", style = TextStyle(
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            // The tertiary buttons add reward counts. The daily buttons run TaskRunOnce and
            // TaskRunFive, which add interstitial counts once or five times.
            Button(onClick = DebugActionRunner.TertiaryTriggerOnce.action) {
                Text(text = "tertiary*1")
            }
            Button(onClick = DebugActionRunner.TertiaryTriggerTen.action) {
                Text(text = "tertiary*10")
            }
            Button(onClick = DebugActionRunner.TaskRunOnce.action) {
                Text(text = "daily*1")
            }
            Button(onClick = DebugActionRunner.TaskRunFive.action) {
                Text(text = "daily*5")
            }
        }
        Spacer(modifier = Modifier.height(10.dp))

        Text(
            text = "使用道具次数", style = TextStyle(
                color = Color(0xFF333333),
                fontWeight = FontWeight.Medium,
                fontSize = 12.sp
            )
        )
        Spacer(modifier = Modifier.height(4.dp))
        Row(horizontalArrangement = Arrangement.SpaceBetween, modifier = Modifier.fillMaxWidth()) {
            // All three buttons consume hints: daily*10 and test*10 each call consumeHint 10
            // times, and test*5 calls it 5 times.
            Button(onClick = DebugActionRunner.TaskRunTen.action) {
                Text(text = "daily*10")
            }
            Button(onClick = DebugActionRunner.InterstitialTestOnce.action) {
                Text(text = "test*5")
            }
            Button(onClick = DebugActionRunner.RewardTestOnce.action) {
                Text(text = "test*10")
            }
        }
    }
}
