/*
 * Draws a rating dialog in Compose. A fixed-size outer Box holds a centred background image, which
 * carries a title, an illustration and a row of five star images. A close icon sits in the outer
 * Box's top-end corner. The shared starCount state decides which stars show their selected
 * drawable, so changing it recomposes the row. Each star gets its own StarClickAction, built from
 * the coroutine scope, starCount, dialogVisible and a zero-based star index. The close icon clears
 * dialogVisible and then runs closeAction.
 */
package app.adapters

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import app.colorui.ImageComponents
import app.colorui.ImagePainters
import app.colorui.PaintImage
import app.home.AssistancePopupTracker
import app.theme.AppTypography
import app.ui.pressfx.clickableWithTimeout
import app.ui.pressfx.pressScale
import kotlinx.coroutines.CoroutineScope
import com.melnelia.housecolor.R

/**
 * starCount and dialogVisible come from the caller. Writes made here and by the star actions are
 * therefore seen wherever those same state objects are read.
 */
internal class RemoveWatermarkDialog(
  private val starCount: MutableIntState,
  private val ratingHandler: CoroutineScope,
  private val dialogVisible: MutableState<Boolean>,
) {
  /**
   * AssistancePopupTracker is used directly as a no-argument function value; the close icon runs
   * it after hiding the dialog.
   */
  private val closeAction: () -> Unit = AssistancePopupTracker
  var onChange: ((Int) -> Unit)? = null

  /**
   * Reads starCount.intValue once per star, so any change to the count recomposes this function
   * and the highlights follow.
   */
  @Composable
  operator fun invoke() {

    // The background is centred in this Box, but the close icon aligns to this Box's own top-end
    // corner. The icon's position therefore follows the remove_watermark dimensions, not the
    // rating_dialog background size.
    Box(
      modifier = Modifier.size(
        dimensionResource(R.dimen.remove_watermark_dialog_width),
        dimensionResource(R.dimen.remove_watermark_dialog_height),
      ),
      contentAlignment = Alignment.TopStart, // children align inside that
    ) {
      // Background image
      ImageComponents.composeImageBox(
        id = R.drawable.img_dialog_bg,
        modifier = Modifier
          .align(Alignment.Center)
          .size(
            width = dimensionResource(R.dimen.rating_dialog_width),
            height = dimensionResource(R.dimen.rating_dialog_height),
          ),
      ) {
        // Title text
        Text(
          text = stringResource(R.string.dialog_rating_title),
          modifier = Modifier
            .align(Alignment.TopCenter)
            .padding(
              start = dimensionResource(R.dimen.rating_dialog_title_horizontal),
              top = dimensionResource(R.dimen.rating_dialog_title_top),
              end = dimensionResource(R.dimen.rating_dialog_title_horizontal),
            ),
          textAlign = TextAlign.Center,
          style = AppTypography.dialogTitleStyle,
        )
        // Image
        Image(
          painter = ImagePainters.loadPainter(R.drawable.img_rating),
          contentDescription = null,
          modifier = Modifier
            .size(dimensionResource(R.dimen.rating_dialog_img_size))
            .align(Alignment.Center),
        )
        // Row of stars
        Row(
          modifier = Modifier
            .align(Alignment.BottomCenter)
            .padding(bottom = dimensionResource(R.dimen.rating_dialog_star_bottom)),
          horizontalArrangement = Arrangement.Start,
          verticalAlignment = Alignment.Top,
        ) {
          // Star 1
          PaintImage(
            rgb = R.drawable.img_star_def_1,
            modifier = Modifier
              .size(dimensionResource(R.dimen.rating_dialog_star_size))
              .clickableWithTimeout(onClick = StarClickAction(ratingHandler, starCount, dialogVisible, 0)),
            paintDef = R.drawable.img_star_selected_1,
            vs = starCount.intValue >= 1,
          )
          // Each star passes a zero-based index to StarClickAction but is highlighted when
          // starCount is at least that index plus one. With starCount 3, indices 0 to 2 show the
          // selected drawable and indices 3 and 4 show the default one.
          Spacer(Modifier.width(dimensionResource(R.dimen.rating_dialog_star_margin)))
          PaintImage(
            rgb = R.drawable.img_star_def_2,
            modifier = Modifier
              .size(dimensionResource(R.dimen.rating_dialog_star_size))
              .clickableWithTimeout(onClick = StarClickAction(ratingHandler, starCount, dialogVisible, 1)),
            paintDef = R.drawable.img_star_selected_2,
            vs = starCount.intValue >= 2,
          )
          Spacer(Modifier.width(dimensionResource(R.dimen.rating_dialog_star_margin)))
          PaintImage(
            rgb = R.drawable.img_star_def_3,
            modifier = Modifier
              .size(dimensionResource(R.dimen.rating_dialog_star_size))
              .clickableWithTimeout(onClick = StarClickAction(ratingHandler, starCount, dialogVisible, 2)),
            paintDef = R.drawable.img_star_selected_3,
            vs = starCount.intValue >= 3,
          )
          Spacer(Modifier.width(dimensionResource(R.dimen.rating_dialog_star_margin)))
          PaintImage(
            rgb = R.drawable.img_star_def_4,
            modifier = Modifier
              .size(dimensionResource(R.dimen.rating_dialog_star_size))
              .clickableWithTimeout(onClick = StarClickAction(ratingHandler, starCount, dialogVisible, 3)),
            paintDef = R.drawable.img_star_selected_4,
            vs = starCount.intValue >= 4,
          )
          Spacer(Modifier.width(dimensionResource(R.dimen.rating_dialog_star_margin)))
          // The last star, index 4, lights only when starCount reaches 5. Any value above 5 still
          // lights all five stars, and 0 or below lights none.
          PaintImage(
            rgb = R.drawable.img_star_def_5,
            modifier = Modifier
              .size(dimensionResource(R.dimen.rating_dialog_star_size))
              .clickableWithTimeout(onClick = StarClickAction(ratingHandler, starCount, dialogVisible, 4)),
            paintDef = R.drawable.img_star_selected_5,
            vs = starCount.intValue >= 5,
          )
        }
      }
      // Inside (Top-End): Close Icon
      Image(
        painter = ImagePainters.loadPainter(R.drawable.icon_close),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.TopEnd)
          .size(dimensionResource(R.dimen.color_dialog_exit_close_size))
          .pressScale(onClick = remember(closeAction) {
            {
              // Clearing dialogVisible first means the dialog is already marked hidden even if
              // closeAction throws. The lambda is remembered with closeAction as its key, so it is
              // reused across recompositions.
              dialogVisible.value = false
              closeAction()
            }
          }),
      )
    }
  }

}
