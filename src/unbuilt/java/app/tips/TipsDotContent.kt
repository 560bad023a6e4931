package app.tips

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.colorui.BackgroundBox
import app.dimen.DimenRes
import app.dimen.DrawableRes

@Composable
fun BoxScope.TipsDotContent(tipsCount: Int) {
  // The dot sits at the receiving box's top-start corner, sized by a dimen, with the count centred
  // inside. tipsCount is shown as given.
  BackgroundBox(
    DrawableRes.icon_tip_dot,
    Modifier.align(Alignment.TopStart).size(dimensionResource(DimenRes.color_tips_num_size)),
    Alignment.Center
  ) {
    TipsCount(tipsCount)
  }
}
