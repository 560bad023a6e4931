/*
 * Lays out a dialog body as a vertical column: a row of replay, delete and close icons, a framed
 * preview box, and share and save buttons below it. Each icon and button only sets its
 * MutableState flag to true, and nothing here sets a flag back, so the caller has to observe and
 * reset them. Inside the preview box the children stack in declaration order: the live color view,
 * the finished still image, a download progress ring, a transparent click layer that sends
 * PlayIntent, and an optional watermark on top. The status and colored states are read during
 * composition, so changes to them recompose the parts that depend on them.
 */
package app.color.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.Icon
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

import com.melnelia.color.view.ColorViewHost
import app.color.action.ColorDetailViewModel
import app.color.state.PlayIntent
import app.color3.ColorSession
import app.ui3.CompleteUiState as DownloadUiState
import app.color.state.RenderState as PlaybackState
import app.completed.DownloadPhase
import app.completed.ui.ActionButton
import app.colorui.ImagePainters
import com.melnelia.housecolor.R
import app.theme.AppColors.primary as Accent
import app.theme.AppColors.track as ProgressTrack
import app.ui.pressfx.debouncedClick as pressClickable
import app.ui.pressfx.clickableWithTimeout as quietClickable

@Composable
internal fun DeleteDialogContent(
  replaySelected: MutableState<Boolean>,
  deleteSelected: MutableState<Boolean>,
  closeSelected: MutableState<Boolean>,
  view: ColorView,
  source: ColorSourceData,
  viewModel: ColorDetailViewModel,
  state: State<ColorSession?>,
  colored: State<Boolean>,
  status: State<DownloadUiState>,
  detail: ColorDetail,
  onColored: MutableState<Boolean>,
  onShared: MutableState<Boolean>,
  onSaved: MutableState<Boolean>,
) {
  Column(
    modifier = Modifier.fillMaxWidth(),
    horizontalAlignment = Alignment.CenterHorizontally
  ) {
    // The icons share one full-width Box so they can be pinned to corners with align; replay and
    // delete are both TopStart and are kept apart only by their different start paddings.
    Box(modifier = Modifier.fillMaxWidth()) {
      // Color.Unspecified applies no tint, so the drawable keeps its own colors; the other two
      // icons do the same.
      Icon(
        painter = ImagePainters.loadPainter(R.drawable.icon_replay),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.TopStart)
          .padding(
            start = dimensionResource(R.dimen.delete_dialog_icon_margin),
            top = dimensionResource(R.dimen.delete_dialog_icon_margin)
          )
          .size(dimensionResource(R.dimen.delete_dialog_icon_size))
          .pressClickable(onClick = { replaySelected.value = true }),
        tint = Color.Unspecified
      )

      // Its horizontal position comes only from continue_dialog_delete_start, measured from the
      // same left edge as the replay icon.
      Icon(
        painter = ImagePainters.loadPainter(R.drawable.icon_delete),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.TopStart)
          .padding(
            start = dimensionResource(R.dimen.continue_dialog_delete_start),
            top = dimensionResource(R.dimen.delete_dialog_icon_margin)
          )
          .size(dimensionResource(R.dimen.delete_dialog_icon_size))
          .pressClickable(onClick = { deleteSelected.value = true }),
        tint = Color.Unspecified
      )

      // The close icon mirrors the replay icon at TopEnd, with the same margin on the top and end.
      Icon(
        painter = ImagePainters.loadPainter(R.drawable.icon_close),
        contentDescription = null,
        modifier = Modifier
          .align(Alignment.TopEnd)
          .padding(
            top = dimensionResource(R.dimen.delete_dialog_icon_margin),
            end = dimensionResource(R.dimen.delete_dialog_icon_margin)
          )
          .size(dimensionResource(R.dimen.delete_dialog_icon_size))
          .pressClickable(onClick = { closeSelected.value = true }),
        tint = Color.Unspecified
      )
    }

    // Column stacks its children, so this gap places the preview frame below the icon row instead
    // of under it.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.continue_dialog_box_top)))

    // The frame has a fixed size; the frame image fills it and the preview sits inside it at the
    // top center.
    Box(
      modifier = Modifier.size(
        width = dimensionResource(R.dimen.continue_dialog_box_width),
        height = dimensionResource(R.dimen.continue_dialog_box_height)
      )
    ) {
      Image(
        painter = ImagePainters.loadPainter(R.drawable.img_finished_frame),
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        contentScale = ContentScale.Fit
      )

      // Later children of this Box draw above earlier ones, so the transparent click layer covers
      // the color view, the still picture and the progress ring, while the watermark is drawn
      // above the click layer.
      Box(
        modifier = Modifier
          .align(Alignment.TopCenter)
          .padding(dimensionResource(R.dimen.continue_dialog_image_top))
          .size(dimensionResource(R.dimen.continue_dialog_image_size))
      ) {
        // Draws the session from state.value, which may be null, over the source data, and passes
        // the view model's renderHandler through as the back-click handler.
        ColorViewHost(
          modifier = Modifier.fillMaxSize(),
          colorView = view,
          paintData = state.value,
          sourceData = source,
          palette = Accent,
          onBackClick = viewModel.renderHandler
        )

        // When playback is Idle the still picture appears at once. During playback it fades in over
        // 500 ms. With no exit transition it disappears immediately once colored turns false.
        androidx.compose.animation.AnimatedVisibility(
          visible = colored.value,
          modifier = Modifier.fillMaxSize(),
          enter = if (status.value.state == PlaybackState.Idle) EnterTransition.None
          else fadeIn(animationSpec = tween(durationMillis = 500)),
          exit = ExitTransition.None
        ) {
          // ColorDetailContent(detail) returns a callable that is invoked with this
          // AnimatedVisibilityScope as its argument.
          ColorDetailContent(detail)(this)
        }

        Box(
          modifier = Modifier
            .align(Alignment.TopEnd)
            .padding(dimensionResource(R.dimen.completed_play_button_margin))
            .size(dimensionResource(R.dimen.completed_play_button_size))
        ) {
          // The ring exists only while the button phase is Download; leaving that phase removes it
          // from composition and drops its remembered progress, so re-entering the phase restarts
          // the sweep from zero.
          if (status.value.buttonState == DownloadPhase.Download) {
            val progress = remember { mutableFloatStateOf(0f) }
            // Animates toward progress over 3000 ms with Ease easing; because the target starts at
            // 0, the first frame shows an empty ring.
            val animated by animateFloatAsState(
              targetValue = progress.floatValue,
              animationSpec = tween(
                durationMillis = 3000,
                easing = Ease
              ),
              label = ""
            )
            // Keyed on Unit, this runs once after the ring enters composition and raises the
            // target to 1, which starts a single sweep from 0 to 1; starting the state at 1
            // instead would show a full ring with no animation.
            LaunchedEffect(Unit) {
              progress.floatValue = 1f
            }
            // Butt caps and a zero gap draw the arc and the track as one continuous ring in the
            // accent and track colors.
            CircularProgressIndicator(
              progress = { animated },
              modifier = Modifier.fillMaxSize(),
              color = Accent,
              trackColor = ProgressTrack,
              strokeCap = StrokeCap.Butt,
              gapSize = 0.dp
            )
          }
        }

        // Transparent layer that takes clicks on the preview
        Spacer(modifier = Modifier.fillMaxSize().quietClickable(onClick = { viewModel.handleIntent(PlayIntent) }))

        // The watermark is composed only when the status asks for it; it then fades in over 500 ms
        // when colored turns true and vanishes at once when colored turns false.
        if (status.value.waterMark) {
          androidx.compose.animation.AnimatedVisibility(
            visible = colored.value,
            modifier = Modifier.align(Alignment.BottomStart),
            enter = fadeIn(animationSpec = tween(durationMillis = 500)),
            exit = ExitTransition.None
          ) {
            WatermarkAnimatedContent(
              visibleState = onColored,
              sourceData = source,
              detail = detail
            )
          }
        }
      }
    }

    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.continue_dialog_button_top)))
    // The Row has no width modifier, so it wraps the two buttons and the parent Column's
    // CenterHorizontally alignment centers it.
    Row {
      ActionButton(
        iconRes = R.drawable.icon_share,
        titleRes = R.string.complete_share,
        onClickItem = { onShared.value = true }
      )
      // A fixed margin separates the share and save buttons.
      Spacer(modifier = Modifier.width(dimensionResource(R.dimen.completed_bottom_button_margin)))
      ActionButton(
        iconRes = R.drawable.icon_save,
        titleRes = R.string.complete_save,
        onClickItem = { onSaved.value = true }
      )
    }
    // Every vertical gap in the column comes from a dimension resource, so the dialog height is
    // set by these values and the fixed preview box.
    Spacer(modifier = Modifier.height(dimensionResource(R.dimen.continue_dialog_button_bottom)))
  }
}
