/*
 * Draws a centered row of three save buttons (standard video, HD video and image), each showing an
 * icon, an optional progress ring and a label driven by its own SaveState. Five Animatables and
 * four center offsets are kept across recompositions with remember and passed, with the three
 * states, to AnimationController inside a LaunchedEffect. The same Animatables are read by each
 * button's graphicsLayer updater and progress provider, so all of them share one animation state
 * with the controller. Every click goes through IdleCheck, which receives all three states plus
 * that button's own callback.
 */
package app.animation2

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.theme.AppColors
import app.color.SaveStateBase as SaveState
import app.color.SaveStateSaving
import app.color.SaveStateSucceeded
import app.ui.pressfx.clickableWithTimeout
import androidx.compose.ui.layout.boundsInRoot
import app.colorui.ImagePainters
import app.share.ShareActionLambda
import app.theme.AppTypography

/**
 * The three SaveState values drive both each button's visuals and the restart of the animation
 * effect; hdVideo is read only to decide whether the HD button shows its extra badge.
 */
@Composable
fun ShareOrSaveButtons(
    hdVideo: State<Boolean>,
    imageSaveState: State<SaveState>,
    videoSaveState: State<SaveState>,
    videoHdSaveState: State<SaveState>,
    modifier: Modifier = Modifier,
    onImageClick: ShareActionLambda,
    onVideoClick: ShareActionLambda,
    onVideoHdClick: ShareActionLambda
) {
    // a1 feeds the progress ring of both video buttons and a2 that of the image button, while a3,
    // a4 and a5 go to every graphicsLayer updater; a3 is the only one that starts at 1 instead of
    // 0.
    val a1 = remember { Animatable(0.0F) }
    val a2 = remember { Animatable(0.0F) }
    val a3 = remember { Animatable(1.0F) }
    val a4 = remember { Animatable(0.0F) }
    val a5 = remember { Animatable(0.0F) }
    // Positions of the row and of each button, filled by onGloballyPositioned
    val r1 = remember { mutableStateOf(Offset.Zero) }
    // r2 gets the image box center, r3 the standard video box and r4 the HD box, so the numbering
    // does not follow the left-to-right order of the buttons; r1 is the row's own center.
    val r2 = remember { mutableStateOf(Offset.Zero) }
    val r3 = remember { mutableStateOf(Offset.Zero) }
    val r4 = remember { mutableStateOf(Offset.Zero) }
    // Keyed on all three state values, so a change in any one of them cancels the running
    // controller coroutine and starts a new one; the State objects are passed as well, so the
    // controller can also read values set after it starts.
    LaunchedEffect(key1 = imageSaveState.value, key2 = videoSaveState.value, key3 = videoHdSaveState.value) { AnimationController(this, imageSaveState, videoSaveState, videoHdSaveState, r1, r2, a4, a5, a2, a3, r3, a1, r4) }
    // The row height comes from a dimension resource, the three fixed-width columns are centered
    // in it, and its center in root coordinates is written to r1 whenever its global position is
    // reported.
    Row(modifier = modifier.fillMaxWidth().height(dimensionResource(id = app.dimen.DimenRes.share_or_save_bottom_height)).onGloballyPositioned { r1.value = it.boundsInRoot().center }, horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        // The standard video button: IdleCheck gets index 0 and onVideoClick, and
        // GraphicsLayerUpdater gets this button's own state in the fifth slot after a3, with the
        // other two states ahead of it.
        Column(modifier = Modifier.width(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_width)).clickableWithTimeout(onClick = IdleCheck(0, imageSaveState, videoSaveState, videoHdSaveState, onVideoClick)).graphicsLayer(GraphicsLayerUpdater(0, imageSaveState, videoHdSaveState, a3, videoSaveState, a4, a5)), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Box(modifier = Modifier.size(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_size)).onGloballyPositioned { r3.value = it.boundsInRoot().center }, contentAlignment = Alignment.Center) {
                // The ring appears once saving starts and stays after success, so a finished
                // button shows a ring around the finished icon; any other state draws no ring.
                if (videoSaveState.value == SaveStateSaving || videoSaveState.value == SaveStateSucceeded) {
                    // ScaleProvider with index 0 reads a1; the HD ring uses the same a1 with index
                    // 1, so one animation drives both video rings.
                    CircularProgressIndicator(progress = ScaleProvider(0, videoSaveState, a1), modifier = Modifier.fillMaxSize(), color = Color(color = 0xFFB8D26C), trackColor = Color(color = 0x33000000), strokeWidth = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_progress_width))
                }
                // On success the icon is replaced by the finished icon at the smaller finished
                // size instead of filling the box.
                if (videoSaveState.value == SaveStateSucceeded) {
                    Image(painter = ImagePainters.loadPainter(app.dimen.DrawableRes.icon_share_finished), contentDescription = null, modifier = Modifier.size(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_finished_size)))
                } else {
                    Image(painter = ImagePainters.loadPainter(app.dimen.DrawableRes.icon_share_video), contentDescription = null, modifier = Modifier.fillMaxSize())
                }
            }
            // The label shares its top padding, size, weight and font family with the other two
            // buttons; only the string differs.
            Text(text = stringResource(id = app.dimen.StringRes.dialog_download_video), modifier = Modifier.padding(top = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_text_top)), style = TextStyle(color = AppColors.textPrimary, fontSize = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_text_size).value.sp, fontWeight = FontWeight.W900, fontFamily = AppTypography.rubikFamily))
        }
        // The HD button mirrors the first: IdleCheck gets index 1 and onVideoHdClick, and the
        // updater keeps the same argument layout with the two video states swapped.
        Column(modifier = Modifier.width(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_width)).clickableWithTimeout(onClick = IdleCheck(1, imageSaveState, videoSaveState, videoHdSaveState, onVideoHdClick)).graphicsLayer(GraphicsLayerUpdater(1, imageSaveState, videoSaveState, a3, videoHdSaveState, a4, a5)), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Box(modifier = Modifier.size(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_size)).onGloballyPositioned { r4.value = it.boundsInRoot().center }, contentAlignment = Alignment.Center) {
                if (videoHdSaveState.value == SaveStateSaving || videoHdSaveState.value == SaveStateSucceeded) {
                    CircularProgressIndicator(progress = ScaleProvider(1, videoHdSaveState, a1), modifier = Modifier.fillMaxSize(), color = Color(color = 0xFFB8D26C), trackColor = Color(color = 0x33000000), strokeWidth = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_progress_width))
                }
                if (videoHdSaveState.value == SaveStateSucceeded) {
                    Image(painter = ImagePainters.loadPainter(app.dimen.DrawableRes.icon_share_finished), contentDescription = null, modifier = Modifier.size(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_finished_size)))
                } else {
                    Image(painter = ImagePainters.loadPainter(app.dimen.DrawableRes.icon_share_video_hd), contentDescription = null, modifier = Modifier.fillMaxSize())
                    // The badge sits in the bottom-start corner with its own margin and size, and
                    // shows only while hdVideo is false and the HD save has not succeeded.
                    if (!hdVideo.value) {
                        Image(painter = ImagePainters.loadPainter(app.dimen.DrawableRes.icon_share_video_ad), contentDescription = null, modifier = Modifier.align(Alignment.BottomStart).padding(dimensionResource(id = app.dimen.DimenRes.share_or_save_hd_video_ad_margin)).size(width = dimensionResource(id = app.dimen.DimenRes.share_or_save_hd_video_ad_width), height = dimensionResource(id = app.dimen.DimenRes.share_or_save_hd_video_ad_height)))
                    }
                }
            }
            Text(text = stringResource(id = app.dimen.StringRes.dialog_download_video_hd), modifier = Modifier.padding(top = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_text_top)), style = TextStyle(color = AppColors.textPrimary, fontSize = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_text_size).value.sp, fontWeight = FontWeight.W900, fontFamily = AppTypography.rubikFamily))
        }
        // The image button calls a different GraphicsLayerUpdater constructor, with no index, its
        // own state first, then a4, a5, the two video states and a3 last; IdleCheck gets index 2
        // and onImageClick.
        Column(modifier = Modifier.width(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_width)).clickableWithTimeout(onClick = IdleCheck(2, imageSaveState, videoSaveState, videoHdSaveState, onImageClick)).graphicsLayer(GraphicsLayerUpdater(imageSaveState, a4, a5, videoSaveState, videoHdSaveState, a3)), horizontalAlignment = Alignment.CenterHorizontally, verticalArrangement = Arrangement.Top) {
            Box(modifier = Modifier.size(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_size)).onGloballyPositioned { r2.value = it.boundsInRoot().center }, contentAlignment = Alignment.Center) {
                if (imageSaveState.value == SaveStateSaving || imageSaveState.value == SaveStateSucceeded) {
                    // Uses a2, the only Animatable not shared with the video rings, so the image
                    // progress can move on its own.
                    CircularProgressIndicator(progress = ScaleProvider(2, imageSaveState, a2), modifier = Modifier.fillMaxSize(), color = Color(color = 0xFFB8D26C), trackColor = Color(color = 0x33000000), strokeWidth = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_progress_width))
                }
                if (imageSaveState.value == SaveStateSucceeded) {
                    Image(painter = ImagePainters.loadPainter(app.dimen.DrawableRes.icon_share_finished), contentDescription = null, modifier = Modifier.size(dimensionResource(id = app.dimen.DimenRes.share_or_save_button_finished_size)))
                } else {
                    // Before success, including while saving, the plain image icon fills the box
                    // under the ring.
                    Image(painter = ImagePainters.loadPainter(app.dimen.DrawableRes.icon_share_image), contentDescription = null, modifier = Modifier.fillMaxSize())
                }
            }
            // Same label styling as the video buttons, with the image string.
            Text(text = stringResource(id = app.dimen.StringRes.dialog_download_image), modifier = Modifier.padding(top = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_text_top)), style = TextStyle(color = AppColors.textPrimary, fontSize = dimensionResource(id = app.dimen.DimenRes.share_or_save_button_text_size).value.sp, fontWeight = FontWeight.W900, fontFamily = AppTypography.rubikFamily))
        }
    }
}
