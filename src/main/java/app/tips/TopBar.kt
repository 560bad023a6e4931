/*
 * Builds a screen's top bar with a back icon at the start, a centred row holding the store icon
 * and the hint icon with its count dot, and a settings icon at the end. Each icon forwards its
 * click to a callback supplied by the caller. Whenever the hint icon's position in the root is
 * reported, it is handed to tipsCenter, so callers can anchor effects to that icon.
 */
package app.tips

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import app.colordetail.PaintActionLambda
import app.colordetail.ScreenActionLambda
import app.colorui.ImageComponents.composeImageBox as BackgroundBox
import app.colorui.DelayedTask
import app.dimen.DimenRes
import app.dimen.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.pointerInput
import app.theme.AppColors

@Composable
public fun TopBar(
  tipsCount: Int,
  animatedState: DelayedTask,
  tipsCenter: (Offset) -> Unit,
  onClickBack: ScreenActionLambda,
  onClickStore: PaintActionLambda,
  onClickTips: () -> Unit,
  onClickSetting: () -> Unit,
  modifier: Modifier = Modifier
) {
  // Holds the hint icon's last root position. It starts at the origin until the first positioning
  // callback fires, and it is written only in that callback.
  val tipsOffset = remember { mutableStateOf(Offset(0f, 0f)) }
  val elevation = dimensionResource(DimenRes.color_top_bar_elevation)
  // The empty tap detector makes the whole bar a tap target that consumes touches. Taps on its
  // blank areas therefore do nothing instead of reaching content drawn beneath the bar.
  Box(
    modifier = modifier
      .shadow(elevation, RectangleShape)
      .background(AppColors.topBarBackground, RectangleShape)
      .fillMaxWidth()
      .pointerInput(Unit) { detectTapGestures { } }
      .height(dimensionResource(DimenRes.top_bar_height)),
  ) {
    // Back button, inset from the start edge. An Unspecified tint keeps the drawable's own
    // colours.
    Icon(
      painter = painterResource(DrawableRes.icon_back),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.CenterStart)
        .padding(start = dimensionResource(DimenRes.top_bar_icon_start))
        .size(dimensionResource(DimenRes.top_bar_icon_size))
        .clickable {
          onClickBack.invoke()
        },
      tint = Color.Unspecified,
    )
    // The store and hint icons are grouped as one centred row, with a fixed spacer between them.
    Row(
      horizontalArrangement = Arrangement.Center,
      verticalAlignment = Alignment.CenterVertically,
      modifier = Modifier.align(Alignment.Center)
    ) {
      Icon(
        painter = painterResource(DrawableRes.icon_color_store),
        contentDescription = null,
        modifier = Modifier.size(dimensionResource(DimenRes.color_icon_size))
          .clickable {
            onClickStore.invoke()
          },
        tint = Color.Unspecified,
      )
      Spacer(Modifier.width(dimensionResource(DimenRes.color_button_margin)))
      // Each positioning report stores the icon's top-left corner in root coordinates and passes
      // that same value to tipsCenter.
      TipsIcon(tipsCount, modifier = Modifier.onGloballyPositioned {
        tipsOffset.value = it.positionInRoot()
        tipsCenter(tipsOffset.value)
      }, onClick = { onClickTips.invoke() })
    }
    // Settings button, placed at the end with the same inset and size as the back button.
    Icon(
      painter = painterResource(DrawableRes.icon_setting),
      contentDescription = null,
      modifier = Modifier
        .align(Alignment.CenterEnd)
        .padding(end = dimensionResource(DimenRes.top_bar_icon_start))
        .size(dimensionResource(DimenRes.top_bar_icon_size))
        .clickable {
          onClickSetting()
        },
      tint = Color.Unspecified,
    )
  }
}

/**
 * Shows the hint image at a fixed size with the count dot overlaid at its top-start corner. The
 * caller's modifier comes first in the chain, and the size and click handler are appended after
 * it.
 */
@Composable
public fun TipsIcon(tipsCount: Int, modifier: Modifier, onClick: () -> Unit) {
  BackgroundBox(
    DrawableRes.icon_tips,
    modifier.size(dimensionResource(DimenRes.color_icon_size)).clickable { onClick() },
    Alignment.Center,
    content = {
      TipsDotContent(tipsCount)
    }
  )
}
