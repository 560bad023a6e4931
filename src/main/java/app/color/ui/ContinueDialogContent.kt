/*
 * Builds the body of a continue dialog: a close icon pinned to the top-right corner, then a
 * centred column with a rounded thumbnail, a row of replay and delete icons, and a continue
 * button. The thumbnail stacks the color view, a detail overlay that shows or hides with
 * showDialog, a download progress ring, and a transparent tap layer on top. Every button only sets
 * its own MutableState flag to true, so the caller watches those flags and resets them. While the
 * download button state is Download, progress comes from viewModel.progress and is animated into
 * the ring.
 */
package app.color.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.Ease
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp

import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

import app.color3.ColorSession
import app.theme.AppColors
import app.colorui.ImagePainters
import app.colorui.RoundButton
import app.ui.pressfx.clickableWithTimeout
import app.ui.pressfx.pressScale
import com.melnelia.color.view.ColorViewHost
import app.color.action.ColorDetailViewModel
import app.color.state.PlayIntent
import app.completed.DownloadPhase as UiDownloadPhase
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.color.state.RenderState as DownloadPhase
import app.ui3.CompleteUiState as DownloadUiState

/**
 * The four MutableState flags (dismiss, replay, delete, continue) are only ever set to true here.
 * selectedPaint, showDialog and downloadState are read during composition, so a change to any of
 * them recomposes the affected parts.
 */
@Composable
fun ContinueDialogContent(dismissState: MutableState<Boolean>, colorView: ColorView, colorData: ColorSourceData, viewModel: ColorDetailViewModel, selectedPaint: State<ColorSession?>, showDialog: State<Boolean>, downloadState: State<DownloadUiState>, colorDetail: ColorDetail, replayState: MutableState<Boolean>, deleteState: MutableState<Boolean>, continueState: MutableState<Boolean>) {
    // Read once and used both as the palette passed to ColorViewHost and as the progress ring
    // color.
    val primaryColor = AppColors.primaryColor
    // The outer Box lets the close icon align to TopEnd on its own, without taking space in the
    // column below.
    Box(modifier = Modifier.fillMaxWidth()) {
        Icon(
            painter = ImagePainters.loadPainter(DrawableRes.icon_close),
            contentDescription = null,
            tint = Color.Unspecified,
            modifier = Modifier
                .align(Alignment.TopEnd)
                .padding(top = dimensionResource(DimenRes.delete_dialog_icon_margin), end = dimensionResource(DimenRes.delete_dialog_icon_margin))
                .size(dimensionResource(DimenRes.delete_dialog_icon_size))
                .pressScale(onClick = { dismissState.value = true })
        )
        Column(modifier = Modifier.fillMaxWidth(), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.continue_dialog_color_top)))
            // Shadow is applied before clip so the elevation is drawn outside the rounded corners;
            // clipping first would cut it off.
            Box(modifier = Modifier.size(dimensionResource(DimenRes.continue_dialog_color_size))
                .shadow(
                    elevation = dimensionResource(DimenRes.continue_dialog_color_elevation),
                    shape = RoundedCornerShape(dimensionResource(DimenRes.continue_dialog_color_round))
                )
                .clip(RoundedCornerShape(dimensionResource(DimenRes.continue_dialog_color_round)))
                .background(color = AppColors.surfaceColor)
            ) {
                ColorViewHost(
                    modifier = Modifier.fillMaxSize(),
                    colorView = colorView,
                    paintData = selectedPaint.value,
                    sourceData = colorData,
                    palette = primaryColor,
                    onBackClick = viewModel.renderHandler
                )
                // The enter transition is chosen when this recomposes: in the Idle phase the
                // overlay appears with no animation, in any other phase it fades in over 500 ms.
                // Exit is None, so the overlay disappears at once when showDialog turns false.
                androidx.compose.animation.AnimatedVisibility(visible = showDialog.value,
                    modifier = Modifier
                        .fillMaxSize(),
                    enter = when (downloadState.value.state) {
                        DownloadPhase.Idle -> {
                            EnterTransition.None
                        }
                        else -> {
                            fadeIn(
                                animationSpec = tween(500)
                            )
                        }
                    },
                    exit = ExitTransition.None
                ) {
                    // ColorDetailContent(colorDetail) gives back a value that is called with this
                    // AnimatedVisibilityScope as its argument, so its content shows and hides with
                    // the overlay.
                    ColorDetailContent(colorDetail)(this)
                }
                // A fixed-size square in the thumbnail's top-right corner, inset by the play
                // button margin. The progress ring fills it.
                Box(modifier = Modifier
                    .align(Alignment.TopEnd)
                    .padding(dimensionResource(DimenRes.completed_play_button_margin))
                    .size(dimensionResource(DimenRes.completed_play_button_size))
                ) {
                    // Only the Download button state draws anything here; every other state leaves
                    // the square empty.
                    when (downloadState.value.buttonState) {
                        UiDownloadPhase.Download -> {
                            // Remembered inside this branch, so progress starts at 0 each time
                            // buttonState turns to Download and is discarded when it leaves.
                            val progress = remember { mutableFloatStateOf(0f) }
                            // The ring does not jump to each new value: it eases toward it over
                            // 3000 ms, so a step from 0.2 to 0.6 takes three seconds to reach.
                            val animatedProgress = animateFloatAsState(targetValue = progress.floatValue, animationSpec = tween(3000, easing = Ease), label = "")
                            // Keyed on Unit, so collection starts once when the Download branch
                            // enters composition, survives recompositions, and is cancelled when
                            // the branch leaves.
                            LaunchedEffect(Unit) {
                                // Emitted values are treated as percentages: 40 becomes 0.4f, and
                                // 100 fills the ring.
                                viewModel.progress.collect { progress.floatValue = it / 100f }
                            }
                            CircularProgressIndicator(
                                modifier = Modifier.fillMaxSize(),
                                progress = { animatedProgress.value },
                                color = primaryColor,
                                trackColor = AppColors.trackColor,
                                strokeCap = StrokeCap.Butt,
                                gapSize = 0.dp
                            )
                        }
                        else -> {

                        }
                    }
                }
                // Declared last so it lies above the image and the progress ring and takes taps
                // anywhere on the thumbnail. A tap plays or stops the fill replay (PlayIntent).
                Spacer(
                    Modifier
                        .fillMaxSize()
                        .clickableWithTimeout { viewModel.handleIntent(PlayIntent) }
                )
            }
            // The heights of this spacer and the ones below come from dimension resources, so the
            // vertical rhythm is tuned there rather than here.
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.continue_dialog_color_bottom)))
            // Replay and delete use the same size resource as the close icon and are separated by
            // the replay margin.
            Row(modifier = Modifier, horizontalArrangement = Arrangement.Start, verticalAlignment = Alignment.Top) {
                Icon(
                    painter = ImagePainters.loadPainter(DrawableRes.icon_replay),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .size(dimensionResource(DimenRes.delete_dialog_icon_size))
                        .pressScale(onClick = { replayState.value = true })
                )
                Spacer(modifier = Modifier.width(dimensionResource(DimenRes.continue_dialog_replay_margin)))
                Icon(
                    painter = ImagePainters.loadPainter(DrawableRes.icon_delete),
                    contentDescription = null,
                    tint = Color.Unspecified,
                    modifier = Modifier
                        .size(dimensionResource(DimenRes.delete_dialog_icon_size))
                        .pressScale(onClick = {
                            deleteState.value = true
                        })
                )
            }
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.continue_dialog_button_top)))
            // Sized from the width and height resources; a tap only raises continueState.
            RoundButton(
                StringRes.dialog_continue_button,
                modifier = Modifier.size(
                    dimensionResource(DimenRes.continue_dialog_button_width),
                    dimensionResource(DimenRes.continue_dialog_button_height)
                ),
                onClick = { continueState.value = true }
            )
            Spacer(modifier = Modifier.height(dimensionResource(DimenRes.continue_dialog_button_bottom)))
        }
    }
}
