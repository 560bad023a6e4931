/*
 * Draws the library header pieces that fade out as the page's progress rises: a
 * constraint-positioned title area and a settings icon. Both compute alpha as 1 minus 1.5 times
 * the progress, clamped to 0..1, and emit nothing once it is 0.01 or less. ProgressOverlay builds
 * ConstraintLayout's measuring objects by hand. It shares them and their state with
 * LibraryTitleContent and a custom Layout. The file-level suppression lets it reach those
 * library-internal members.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.category

import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.neverEqualPolicy
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.semantics.semantics
import androidx.constraintlayout.compose.ConstraintLayoutScope
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl
import androidx.constraintlayout.compose.Measurer

import app.colorui.ImagePainters
import app.dimen.DimenRes
import app.dimen.DrawableRes
import app.library.pager.RefreshAction
import app.rangeslider.PageState
import app.ui.pressfx.fixStatusBarPadding
import app.ui.pressfx.pressScale

object LibraryComposables {
@Composable
fun ProgressOverlay(modifier: Modifier, state: PageState) {

    // Example: progress 0.4 gives 1 - 0.6 = 0.4. Any progress from about 0.667 up gives 0, and
    // negative progress clamps to 1.
    val alpha = (1f - state.progress * 1.5f)
        .coerceAtLeast(0f)
        .coerceAtMost(1f)

    if (alpha > 0.01f) {
        val boxModifier = Modifier.fixStatusBarPadding()
            .fillMaxWidth()
        tween<Float>()

        val density = LocalDensity.current
        // The measurer, scope, sync flag and constraint set are remembered so they survive
        // recompositions. The content and the measure policy must work on the same instances.
        val measurer = remember { Measurer(density) }
        val cdLayoutScope = remember { ConstraintLayoutScope() }
        val inSyncState = remember { mutableStateOf(false) }
        val refs = remember { ConstraintSetForInlineDsl(cdLayoutScope) }

        // neverEqualPolicy makes every write, even of the same Unit, count as a change.
        // LibraryTitleContent writes this state on each of its compositions.
        val forceRecomputeState = remember { mutableStateOf(Unit, neverEqualPolicy()) }
        val measure = ConstraintMeasurePolicy(forceRecomputeState, measurer, refs, inSyncState, 0)

        // This action gets the same sync flag and constraint set as the measure policy.
        // LibraryTitleContent runs it after commit when the scope's helper hash changes.
        val afterLayout = ToggleStateAction(inSyncState, refs, 0)
        val tx = SemanticsApplier(measurer, 0)
        // alpha is passed down so the title images fade with the same value that gated this
        // branch.
        val content: @Composable () -> Unit = { LibraryTitleContent(forceRecomputeState, cdLayoutScope, afterLayout, alpha) }

        Layout(
            content = content,
            modifier = boxModifier.semantics(false, tx),
            measurePolicy = measure,
        )
    }
}

/** 设置（齿轮）按钮：透明度随页面进度变化，alpha 不大于 0.01 时不显示。 */
@Composable
fun SettingIconButton(modifier: Modifier, state: PageState) {
    // Taps on the settings icon go to this shared instance through pressScale.
    val click = RefreshAction.instance

    // 由页面进度换算透明度
    val alpha = (1f - state.progress * 1.5f)
        .coerceAtLeast(0f)
        .coerceAtMost(1f)

    if (alpha > 0.01f) {
        // 设置图标位于右上角
        run {
            val symbol = Modifier.fillMaxWidth().fixStatusBarPadding()
            Box(
                modifier = symbol,
                contentAlignment = Alignment.TopStart,
            ) {
                Image(
                    painter = ImagePainters.loadPainter(DrawableRes.icon_setting),
                    contentDescription = null,
                    modifier = (
                        Modifier
                            .align(Alignment.TopEnd)
                            .padding(
                                top = dimensionResource(DimenRes.library_setting_icon_top),
                                end = dimensionResource(DimenRes.library_setting_icon_end),
                            )
                            .size(dimensionResource(DimenRes.library_setting_icon_size))
                            .alpha(alpha)
                        ).pressScale(onClick = click),
                )
            }
        }
    }
}
}
