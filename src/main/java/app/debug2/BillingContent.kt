/*
 * Renders a debug panel of four label/value rows followed by three buttons. Three values are read
 * from CacheConfig and FileUtils each time the function composes. The fourth comes from the
 * caller-owned summaryText state. The two increment buttons rewrite that state, so pressing one
 * recomposes the panel with the new number. The last button only shows a toast.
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
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.cache.CacheConfig
import app.thread.FileUtils
import app.toast.Toaster
import java.io.File

/**
 * summaryText is shared with the caller and must hold text that parses as a Double, or the
 * increment buttons throw NumberFormatException when clicked.
 */
@Composable
fun BoxScope.BillingContent(summaryText: MutableState<String>) {
    // Top/Start arrangement stacks the rows from the top-left of the enclosing Box; with no size
    // modifier the Column wraps its content.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Each row pairs a bold dark label with a medium-weight grey value, vertically centred so
        // the two text styles line up.
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
            Text(
                "封面图限定值："
                , style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xff333333)
                )
            )
            Text(
                CacheConfig.diskCacheSize.formatSize(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xff666666)
                )
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
            Text(
                "封面图缓存大小："
                , style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xff333333)
                )
            )
            // The folder size is computed during composition, so it is measured again on every
            // recomposition, including after each increment press; configLazy.value must be a File
            // or the cast throws.
            Text(
                FileUtils.folderSize(
                    CacheConfig.configLazy.value as File
                ).formatSize(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xff666666)
                )
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
            Text(
                "关卡资源限定值："
                , style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xff333333)
                )
            )
            Text(
                CacheConfig.memoryCacheSize.formatSize(),
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xff666666)
                )
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.CenterVertically){
            Text(
                "关卡缓存大小："
                , style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    color = Color(0xff333333)
                )
            )
            // Shown raw, unlike the other three values, which go through formatSize.
            Text(
                summaryText.value,
                style = TextStyle(
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Medium,
                    color = Color(0xff666666)
                )
            )
        }
        Spacer(modifier = Modifier.height(5.dp))
        // Parses the current text, adds 10 and writes it back as a Double string: "5" becomes
        // "15.0", and a second press gives "25.0". Writing the state recomposes the value row
        // above.
        Button(onClick = { val value =  summaryText.value.toDouble() + 10;summaryText.value =(value).toString();  }) { Text( "+" + 10)}
        Spacer(modifier = Modifier.height(5.dp))
        // Same as the +10 button with a step of 12, e.g. "15.0" becomes "27.0".
        Button(onClick = { val value =  summaryText.value.toDouble() + 12;summaryText.value =(value).toString();  }) { Text( "+" + 12)}
        Spacer(modifier = Modifier.height(5.dp))
        // Only shows a toast saying a restart is needed; nothing here writes a setting.
        Button(onClick = { Toaster.show("要重启APP生效") }) { Text( "关闭颜色引导")}
    }
}
