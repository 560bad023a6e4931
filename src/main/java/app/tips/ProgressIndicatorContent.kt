/*
 * Draws a full-width flat progress bar inside a ConstraintLayout. When asked, it also places a
 * gift badge whose start edge sits on a guideline a fraction of the width from the start.
 * ConstrainToParent2 pins the bar to the parent's top. The bar's progress lambda is a
 * FloatProvider that is remembered per progressSize, so a new one is made only when that value
 * changes.
 */
package app.tips

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.dimen.DimenRes
import app.theme.AppColors

@Composable
public fun ConstraintLayoutScope.ProgressIndicatorContent(
  progressSize: Float,
  anchorPoint: Float,
  showGuideline: Boolean
) {
  val (progress, gift) = createRefs()
  LinearProgressIndicator(
    progress = remember(progressSize) { FloatProvider(progressSize) },
    modifier = Modifier.constrainAs(progress) { ConstrainToParent2() }
      .fillMaxWidth()
      .height(dimensionResource(DimenRes.color_progress_height)),
    color = AppColors.progressColor,
    trackColor = AppColors.progressTrackColor,
    strokeCap = StrokeCap.Butt,
    gapSize = 0.dp,
    drawStopIndicator = {},
  )
  if (showGuideline) {
    // anchorPoint is a fraction of the layout width. For example, 0.5 puts the badge's start edge
    // at the midpoint and 0.25 at a quarter of the way across.
    val widthPerCent = createGuidelineFromStart(anchorPoint)
    DialogComponents.GiftBadge(
      modifier = Modifier.constrainAs(gift) { start.linkTo(widthPerCent) },
    )
  }
}
