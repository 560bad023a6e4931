/*
 * Draws a dimmed full-screen overlay listing debug headers, each as a title line with an optional
 * smaller body line, while ImageCacheDebugLog's record flag is on. The headers live in a
 * remembered snapshot list filled by RefreshListLambda, which is relaunched whenever the debug
 * preference flag changes. Because the list is read during composition, changes to it redraw the
 * overlay. Only the last entries of the list are shown, capped by device type.
 */
package app.debug2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.debug.DebugHeader
import app.debug.ImageCacheDebugLog
import app.res.ResHelper

@Composable
fun EntryList(modifier: Modifier) {
    val debugLogEnabled = ImageCacheDebugLog.debugRecordEnabled.collectAsStateWithLifecycle().value
    if (!debugLogEnabled) return // 快速退出

    val headerState = remember { mutableStateListOf<DebugHeader>() }
    val debugEnable = ImageCacheDebugLog.debugPrefEnabled.collectAsStateWithLifecycle()
    // Keyed on the preference value, so a change cancels the running refresh and starts it again
    // with the same list.
    LaunchedEffect(key1 = debugEnable.value) {
        RefreshListLambda(headerState)
    }

    val maxEntries = if (ResHelper.isTablet) 50 else 30
    val displayItems = minOf(headerState.size, maxEntries)
    // Shows the tail of the list: with 45 headers on a phone, displayItems is 30 and startIndex is
    // 15, so indices 15 to 44 render; an empty list gives 0 and nothing renders.
    val startIndex = headerState.size - displayItems // 从末尾开始显示

    // The ARGB colour 0x80000000 is black at roughly half opacity, dimming the content behind the
    // list.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color(0x80000000))
    ) {
        Column(modifier = Modifier)
        {


            for (item in startIndex until headerState.size) {
                Column(
                    modifier = Modifier.padding(horizontal = 8.dp),
                    verticalArrangement = Arrangement.Top,
                    horizontalAlignment = Alignment.Start
                ) {
                    //第一行文字
                    Text(
                        text = headerState[item].title,
                        modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                        color = Color.White,
                        fontWeight = FontWeight.Normal,
                        fontSize = 10.sp,
                    )
                    // 第二行文字
                    if (headerState[item].body.isNotEmpty()) {
                        Text(
                            text = headerState[item].body,
                            modifier = Modifier.fillMaxWidth().wrapContentHeight(),
                            color = Color.White,
                            fontSize = 8.sp,
                        )
                    }
                    // 每个日志项之间添加间距
                    Spacer(modifier = Modifier.height(2.dp))
                }
            }
        }
    }
}
