/*
 * Draws the finished-artwork panel inside an existing Box: a counter pinned to the top, and a
 * bottom-anchored square that layers the live ColorView, a fading detail overlay, a play or
 * download-progress button, a full-size click area and an optional watermark. All inputs come in
 * as State objects, so the panel recomposes as they change. The only click handler sends
 * PlayIntent to paintHost, which in turn feeds download progress back through its progress flow.
 * Children of the inner Box stack in declaration order, each drawn over the earlier ones.
 */
package app.color.action

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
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
import androidx.compose.ui.res.dimensionResource

import app.color3.ColorSession
import app.completed.ui.CompletedLabel
import app.dimen.DimenRes
import androidx.compose.ui.viewinterop.AndroidView
import app.colorui.ColorViewSetup
import kotlinx.coroutines.CoroutineScope
import app.settings2.ColorCount
import app.ui.pressfx.clickableWithTimeout
import app.ui3.CompleteUiState
import app.completed.DownloadPhase
import app.color.state.PlayIntent
import app.color.action.ColorDetailViewModel
import app.colorui.PaintImage
import app.dimen.DrawableRes
import app.theme.AppColors
import com.melnelia.color.view.ColorView
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail

@Composable
fun BoxScope.CompletedBoxContent(
    uiState: State<CompleteUiState>,
    colorView: ColorView,
    sourceData: ColorSourceData,
    paintHost: ColorDetailViewModel,
    colorBitmapState: State<ColorSession?>,
    visibleState: State<Boolean>,
    colorDetail: ColorDetail,
    playingState: MutableState<Boolean>
) {
    run {
        run {
            CompletedLabel(
                uiState.value.piecesNum,
                uiState.value.completedNum,
                Modifier
                    .align(Alignment.TopCenter)
                    .padding(top = dimensionResource(DimenRes.completed_label_num_top))
            )
            Box(
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(bottom = dimensionResource(DimenRes.completed_paint_bottom))
                    .size(dimensionResource(DimenRes.completed_paint_size))
            ) {
                // 이미지 표시
                colorBitmapState.value?.let {
                    // The factory returns the ColorView passed in rather than building one. It
                    // runs only when this AndroidView enters the composition, which happens when
                    // colorBitmapState becomes non-null.
                    AndroidView(factory = { colorView }, modifier = Modifier.fillMaxSize())
                    // Keyed on the session: a different ColorSession cancels the running
                    // ColorViewSetup and starts a new one, and a null session removes the effect
                    // and cancels it.
                    LaunchedEffect(
                        it,
                        block = ColorViewSetup(
                            colorView,
                            paintHost.renderHandler,
                            sourceData,
                            true,
                            it,
                            paintHost.sourceHandler,
                            AppColors.primary.value.toLong(),
                            ColorCount.shadowType(),
                            null
                        ) as suspend CoroutineScope.() -> Unit
                    )
                }
                // Fades in over 500 ms from alpha 0 when visibleState turns true; with
                // ExitTransition.None the content vanishes at once when visibleState turns false.
                AnimatedVisibility(
                    visible = visibleState.value,
                    Modifier.fillMaxSize(),
                    enter = fadeIn(animationSpec = tween(durationMillis = 500), initialAlpha = 0f),
                    exit = ExitTransition.None
                ) {
                    // Builds the content from colorDetail and invokes it with this
                    // AnimatedVisibilityScope as receiver.
                    AnimatedDetailLambda(colorDetail)(this)
                }
                // 재생버튼
                Box(
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(dimensionResource(DimenRes.completed_play_button_margin))
                        .size(dimensionResource(DimenRes.completed_play_button_size))
                ) {
                    // In the Download phase a progress ring replaces the icon. Leaving this branch
                    // drops the remembered value, so the ring restarts at 0 the next time it is
                    // shown.
                    if (uiState.value.buttonState == DownloadPhase.Download) {
                        val progressState = remember { mutableFloatStateOf(0f) }
                        // Each new target is approached linearly over 3000 ms from the current
                        // animated value, which smooths the jumps between reports.
                        val animatedProgress by animateFloatAsState(
                            targetValue = progressState.floatValue, // 목표 값
                            animationSpec = tween(
                                durationMillis = 3000,
                                easing = LinearEasing
                            ),
                            label = ""
                        )
                        LaunchedEffect(Unit) {
                            // Progress arrives as a percentage, so 40 becomes 0.4f. Keyed on Unit,
                            // the collection starts once and ends when buttonState leaves
                            // Download.
                            paintHost.progress.collect { progressState.floatValue = it / 100f }
                        }
                        CircularProgressIndicator(
                            { animatedProgress },
                            Modifier.fillMaxSize(),
                            color = AppColors.primary,
                            trackColor = AppColors.track
                        )
                    } else {
                        // Gets both the play and stop drawables, with vs true only when
                        // buttonState is Play.
                        PaintImage(
                            DrawableRes.icon_play,
                            Modifier.fillMaxSize(),
                            DrawableRes.icon_stop,
                            vs = uiState.value.buttonState == DownloadPhase.Play,
                        )
                    }
                }
                // 전체 영역 클릭 처리
                Spacer(
                    Modifier.fillMaxSize().clickableWithTimeout(
                        onClick = { paintHost.handleIntent(PlayIntent) }
                    )
                )
                // Declared after the full-size click Spacer, so it is drawn above it. It is shown
                // only when waterMark is set, and fades in with visibleState like the detail
                // overlay.
                if (uiState.value.waterMark) {
                    AnimatedVisibility(
                        visible = visibleState.value,
                        Modifier.align(Alignment.BottomStart),
                        enter = fadeIn(animationSpec = tween(durationMillis = 500), initialAlpha = 0f),
                        exit = ExitTransition.None
                    ) {
                        WatermarkLambda(playingState, sourceData, colorDetail)(this)
                    }
                }
            }
        }
    }
}
