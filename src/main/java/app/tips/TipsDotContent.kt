/*
 * Draws the hint-count badge as a dot image aligned to the top-start corner of the enclosing Box.
 * The count is centred on the dot in small, bold, white text.
 */
package app.tips

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.colorui.ImageComponents.composeImageBox as BackgroundBox
import androidx.compose.material3.Text
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.dimen.DimenRes
import app.dimen.DrawableRes

@Composable
fun BoxScope.TipsDotContent(tipsCount: Int) {
  BackgroundBox(
    DrawableRes.icon_tip_dot,
    Modifier.align(Alignment.TopStart).size(dimensionResource(DimenRes.color_tips_num_size)),
    Alignment.Center
  ) {
    TipsCount(tipsCount)
  }
}

/** The number of hints left, as the dot on the hint icon shows it. */
@Composable
fun TipsCount(tipsCount: Int) {
  // Counts above 99 are capped so the text fits the dot. For example, 150 shows "99+" and 99 shows
  // "99". Zero and negative values print as given.
  Text(
    text = if (tipsCount > 99) "99+" else tipsCount.toString(),
    style = TextStyle(color = Color.White, fontSize = 10.sp, fontWeight = FontWeight.Bold),
  )
}
