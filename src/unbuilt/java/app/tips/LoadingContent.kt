/*
 * Draws the color-loading screen or runs effects for the shown group, depending on a mode fixed by
 * which public constructor was called. Mode 0 restarts an ExplodeOnMatchSuspendLambda when the
 * group index changes and keeps a DebugPasswordHandler alive while composed. Mode 1 fills a
 * ConstraintLayoutScope with a progress bar, a percentage label and, while showLoader is true,
 * LoadingBars. Both modes share recomposeTrigger and onRetry. The other three fields are untyped
 * and are cast back in invoke, which relies on the mode and slot contents matching.
 */
package app.tips

import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.constraintlayout.compose.ConstraintLayoutScope
import app.animation4.AnimationItem
import app.color3.ColorGroupInfo
import app.dimen.DimenRes
import app.debug2.DebugPasswordHandler
import app.lifecycle.Dimens
import app.text.TextConcat
import app.theme.AppColors
import app.theme.AppTypography
import app.ui.loading.LoadingBars
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h0_2

/**
 * Mode 0 runs the effects for the shown group; mode 1 is the content of the
 * loading screen's ConstraintLayout.
 */
class LoadingContent private constructor(
    private val mode: Int,
    private val recomposeTrigger: MutableState<Unit>,
    private val scope: Any?,
    private val onRetry: () -> Unit,
    private val progress: Any?,
    private val showLoader: Any?,
) {
    /**
     * Mode 0 stores group in scope, currentProgress in progress and animationItem in showLoader,
     * so in this mode those slots do not hold layout values.
     */
    constructor(
        group: ColorGroupInfo,
        onRetry: () -> Unit,
        currentProgress: ColorGroupInfo,
        animationItem: AnimationItem,
        recomposeTrigger: MutableState<Unit>,
    ) : this(
        0,
        recomposeTrigger,
        group,
        onRetry,
        currentProgress,
        animationItem,
    )

    constructor(
        recomposeTrigger: MutableState<Unit>,
        scope: ConstraintLayoutScope,
        index: Int,
        onRetry: () -> Unit,
        progress: State<Float>,
        showLoader: MutableState<Boolean>,
    ) : this(
        1,
        recomposeTrigger,
        scope,
        onRetry,
        progress,
        showLoader,
    )

    @Composable
    operator fun invoke() {
        when (mode) {
            0 -> {
                val group = scope as ColorGroupInfo?
                val groupIndex = group?.groupIndex
                val currentProgress = progress as ColorGroupInfo
                val animationItem = showLoader as AnimationItem
                // Keyed on groupIndex: a new index cancels the running lambda and launches the one
                // passed in this composition. Recompositions with the same index keep the earlier
                // lambda running.
                LaunchedEffect(
                    groupIndex,
                    ExplodeOnMatchSuspendLambda(
                        currentProgress = currentProgress,
                        group = group,
                        animationItem = animationItem,
                        recomposeTrigger = recomposeTrigger,
                    )
                )
                // Remembered per onRetry, so one handler survives recompositions and a new one is
                // built only when the callback changes.
                val disposeHandler = remember(onRetry) {
                    DebugPasswordHandler(
                        recomposeTrigger = recomposeTrigger,
                        onRetry = onRetry,
                    )
                }
                // The Unit key starts the effect once on entering composition and disposes it on
                // leaving, using the handler from that first composition.
                DisposableEffect(Unit, disposeHandler)
            }

            else -> {
                recomposeTrigger.value = Unit
                val layoutScope = scope as ConstraintLayoutScope
                // Captured before reset() so the check at the end can tell whether building the
                // refs and constraints below changed the scope's helpers.
                val helpersHashCode = layoutScope.helpersHashCode
                layoutScope.reset()
                with(layoutScope) {
                    // Destructuring order matters: the first ref is the bar, the second the
                    // percentage label, the third the loader bars.
                    val (progressRef, progressText, loaderRef) = createRefs()
                    val progressMargin =
                        dimensionResource(DimenRes.color_loading_progress_margin_horizontal)
                    val progressStyle = AppColors.progress
                    val trackColor = Color(4292927712L)
                    // The cast works because IndicatorDrawer is a one-argument function. Invoked
                    // with the DrawScope as receiver it only casts it, so no stop indicator is
                    // painted.
                    @Suppress("UNCHECKED_CAST")
                    val indicatorDrawer = IndicatorDrawer.DrawStart as DrawScope.() -> Unit
                    @Suppress("UNCHECKED_CAST")
                    val progressState = progress as State<Float>
                    // The bar is placed by ConstrainToParent and inset left and right by
                    // progressMargin. gapSize 0.dp leaves no gap between the filled part and the
                    // track.
                    LinearProgressIndicator(
                        progress = remember(progressState) { h0_2(progressState, 21) },
                        modifier = SizeKt.t(SizeKt.a, null, 3)
                            .padding(horizontal = progressMargin)
                            .constrainAs(progressRef, ConstrainToParent),
                        color = progressStyle,
                        trackColor = trackColor,
                        strokeCap = StrokeCap.Round,
                        gapSize = 0.dp,
                        drawStopIndicator = indicatorDrawer
                    )
                    val progressMarginVertical =
                        dimensionResource(DimenRes.color_loading_progress_margin_vertical)
                    // toInt truncates, so a progress of 42.9f shows as 42 joined with %. Reading
                    // progressState.value here recomposes the label on each progress change.
                    val percentageText = TextConcat.concat(progressState.value.toInt(), "%")
                    val font = AppTypography.rubikFamily
                    val color = AppColors.progressText
                    Text(
                        text = percentageText,
                        modifier = SizeKt.u(Modifier, null, 3).constrainAs(
                            progressText,
                            remember(progressRef, progressMarginVertical) {
                                // Remembered on the bar ref and vertical margin, so the same
                                // constraint block is reused until either one changes.
                                ReferenceTopConstraint(
                                    guideline = progressRef,
                                    baseline = progressMarginVertical
                                )
                            }
                        ),
                        style = TextStyle(
                            color = color,
                            fontSize = com.facebook.appevents.i.t(
                                dimensionResource(
                                    Dimens.dp_14
                                )
                            ),
                            fontFamily = font,
                            fontWeight = FontWeight.i
                        )
                    )
                    // The bars are composed only while showLoader holds true; setting it to false
                    // drops them on the next recomposition.
                    @Suppress("UNCHECKED_CAST")
                    if ((showLoader as MutableState<Boolean>).value) {
                        // The same dimension is used for width and height, and the bars take the
                        // bar's color as tint.
                        val imageSize = dimensionResource(Dimens.dp_35)
                        LoadingBars.ShowBars(
                            modifier = SizeKt.u(Modifier, null, 3).constrainAs(
                                loaderRef,
                                remember(progressRef, progressMarginVertical) {
                                    ReferenceEndConstraint(
                                        guideline = progressRef,
                                        bias = progressMarginVertical
                                    )
                                }
                            ),
                            size = DpSize(imageSize, imageSize),
                            tint = progressStyle
                        )
                    }
                }
                // Constraint helpers changed while composing: notify after composition.
                if (layoutScope.helpersHashCode != helpersHashCode) {
                    SideEffect(onRetry)
                }
            }
        }
    }
}
