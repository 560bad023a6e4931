package app.colordetail

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.BackgroundKt
import androidx.compose.foundation.ClickableKt
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.ColumnKt
import androidx.compose.foundation.layout.PaddingKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShapeKt
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.OnGloballyPositionedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.res.PrimitiveResources_androidKt
import app.ads.AdCtaComposables
import app.compose.ComposeHelpers
import app.view2.CircleOffsetLambda
import app.dimen.DimenRes
import app.colorui.ContentBoxes
import app.color2.ColorUiState
import app.ui.DispatchingFunction0
import app.measure.MutableFloatState_Action
import app.div.lambda.ViewUpdateLambda
import app.theme.AppColors
import app.tips.GroupComposables
import app.ui.pressfx.ClickModifiers
import com.melnelia.color.view.ColorView
import kotlin.jvm.internal.Lambda

/**
 * Content of an animated visibility: an outer column holds PlayIcon, a box with ZoomIcon and the
 * zoom content, then a background column with the group list and ad bar. changed is never read, so
 * every invoke runs the whole body.
 */
class ColorZoomOverlay(
    private val boxScope: BoxScope,
    private val toolbarVisible: State<Boolean>,
    private val viewModel: ColorViewModel,
    private val zoomVisible: State<Boolean>,
    private val zoomLevel: State<Float>,
    private val colorState: State<ColorUiState>,
    private val colorList: SnapshotStateList<ColorItem>,
    private val selectedColor: MutableState<Int>,
    private val pageState: MutableState<Int>,
    private val listState: LazyListState,
    private val colorView: ColorView,
    private val scrollOffset: MutableFloatState
) : Lambda<Unit>(3), Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
    override fun invoke(
        animatedVisibilityScope: AnimatedVisibilityScope,
        composer: Composer,
        changed: Int
    ) {
        val companion = Modifier.Companion.b
        val alignment = Alignment.Companion.h
        val modifier = boxScope.a(
            companion,
            alignment
        )
        val fillMaxSize = SizeKt.a
        val fillMaxSizeModifier = SizeKt.t(
            modifier.m0(fillMaxSize),
            null,
            3
        )
        val arrangement = Arrangement.c
        val rememberColumn = ColumnKt.a(
            arrangement,
            Alignment.Companion.m,
            composer,
            0
        )
        val currentCompositeKeyHash = composer.L()
        val currentCompositionLocalMap = composer.e()
        val materializeModifier = ComposedModifierKt.d(composer, fillMaxSizeModifier)
        val constructor = ComposeUiNode.Companion.b
        if (composer.x() !is Applier<*>) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.j()
        if (composer.v()) {
            composer.K(constructor)
        } else {
            composer.f()
        }
        // The setters are kept in locals because the box and the background column below reuse the
        // same four.
        val setMeasurePolicy = ComposeUiNode.Companion.g
        Updater.b(composer, rememberColumn, setMeasurePolicy)
        val setCompositionLocalMap = ComposeUiNode.Companion.f
        Updater.b(composer, currentCompositionLocalMap, setCompositionLocalMap)
        val setCompositeKeyHash = ComposeUiNode.Companion.j
        if (composer.v() || composer.F() != currentCompositeKeyHash) {
            ComposeHelpers.applyCompositeKeyHash(
                currentCompositeKeyHash,
                composer,
                currentCompositeKeyHash,
                setCompositeKeyHash
            )
        }
        val setModifier = ComposeUiNode.Companion.d
        Updater.b(composer, materializeModifier, setModifier)
        // A new PaintActionLambda is made on every pass, as are the ones for pressScale and the
        // group list.
        val modifier2 = ClickableKt.c(
            companion,
            false,
            null,
            null,
            PaintActionLambda(viewModel, 5),
            7
        )
        // PlayIcon follows the second constructor argument, which ColorLimitBox fills with its
        // zoomTarget state.
        ColorDetailScreenKt.PlayIcon(
            toolbarVisible,
            modifier2,
            composer,
            6
        )
        val rememberBox = BoxKt.e(
            Alignment.Companion.i,
            false
        )
        // ZoomIcon and ContentContainer are emitted between this node setup and the next
        // composer.g() call.
        val currentCompositeKeyHash1 = composer.L()
        val currentCompositionLocalMap1 = composer.e()
        val materializeModifier1 = ComposedModifierKt.d(composer, fillMaxSize)
        if (composer.x() !is Applier<*>) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.j()
        if (composer.v()) {
            composer.K(constructor)
        } else {
            composer.f()
        }
        Updater.b(composer, rememberBox, setMeasurePolicy)
        Updater.b(composer, currentCompositionLocalMap1, setCompositionLocalMap)
        if (composer.v() || composer.F() != currentCompositeKeyHash1) {
            ComposeHelpers.applyCompositeKeyHash(
                currentCompositeKeyHash1,
                composer,
                currentCompositeKeyHash1,
                setCompositeKeyHash
            )
        }
        Updater.b(composer, materializeModifier1, setModifier)
        val zoomBottomDp = PrimitiveResources_androidKt.a(
            DimenRes.color_zoom_bottom,
            composer
        )
        // End and bottom insets and the square size all come from dimension resources, so the zoom
        // button moves with the resource values.
        val modifier3 = SizeKt.m(
            PaddingKt.j(
                companion,
                0.0f,
                0.0f,
                PrimitiveResources_androidKt.a(
                    DimenRes.color_zoom_end,
                    composer
                ),
                zoomBottomDp,
                3
            ),
            PrimitiveResources_androidKt.a(
                DimenRes.color_zoom_size,
                composer
            )
        )
        val pressedScaleModifier = ClickModifiers.pressScale(
            modifier3,
            0L,
            0.0f,
            false,
            PaintActionLambda(viewModel, 6),
            7
        )
        // ZoomIcon follows the fourth constructor argument, which ColorLimitBox fills with its
        // toolbarState.
        ColorDetailScreenKt.ZoomIcon(
            zoomVisible,
            pressedScaleModifier,
            composer,
            6
        )
        // CircleOffsetLambda is rebuilt on every pass around the current zoomLevel and colorState
        // holders.
        val zoomContentLambda = ComposableLambdaKt.c(
            427826681,
            composer,
            CircleOffsetLambda(
                1,
                zoomLevel,
                colorState
            )
        )
        ContentBoxes.ContentContainer(
            zoomContentLambda,
            composer,
            6
        )
        composer.g()
        // The background column fills the available size and paints AppColors.panelBackground in a
        // rectangle behind the group list and ad bar.
        val backgroundModifier = BackgroundKt.b(
            SizeKt.t(
                fillMaxSize,
                null,
                3
            ),
            AppColors.panelBackground,
            RectangleShapeKt.a
        )
        val rememberColumn2 = ColumnKt.a(
            arrangement,
            Alignment.Companion.n,
            composer,
            48
        )
        val currentCompositeKeyHash3 = composer.L()
        val currentCompositionLocalMap3 = composer.e()
        val materializeModifier3 = ComposedModifierKt.d(composer, backgroundModifier)
        if (composer.x() !is Applier<*>) {
            ComposablesKt.b()
            throw NullPointerException()
        }
        composer.j()
        if (composer.v()) {
            composer.K(constructor)
        } else {
            composer.f()
        }
        Updater.b(composer, rememberColumn2, setMeasurePolicy)
        Updater.b(composer, currentCompositionLocalMap3, setCompositionLocalMap)
        if (composer.v() || composer.F() != currentCompositeKeyHash3) {
            ComposeHelpers.applyCompositeKeyHash(
                currentCompositeKeyHash3,
                composer,
                currentCompositeKeyHash3,
                setCompositeKeyHash
            )
        }
        Updater.b(composer, materializeModifier3, setModifier)
        val colorViewUpdate = ViewUpdateLambda(
            viewModel,
            colorView,
            selectedColor,
            13
        )
        val groupListAction = DispatchingFunction0(
            11,
            colorList,
            viewModel
        )
        // The layout callback is created once and kept in the composition
        composer.p(-1864112633)
        // Because the callback is kept, it writes only to the scrollOffset seen on the first pass;
        // a different MutableFloatState passed later is not used.
        var scrollOffsetCallback = composer.F()
        if (scrollOffsetCallback == Composer.Companion.a) {
            scrollOffsetCallback = MutableFloatState_Action(scrollOffset, 1)
            composer.A(scrollOffsetCallback)
        }
        @Suppress("UNCHECKED_CAST")
        val onScrollHeightChanged = scrollOffsetCallback as Function1<LayoutCoordinates, Unit>
        composer.m()
        // The stored callback receives the list's LayoutCoordinates after layout, which is how
        // scrollOffset follows the list's placement.
        val scrollHeightModifier = OnGloballyPositionedModifierKt.a(
            companion,
            onScrollHeightChanged
        )
        GroupComposables.GroupList(
            colorList,
            selectedColor,
            pageState,
            listState,
            colorViewUpdate,
            groupListAction,
            scrollHeightModifier,
            composer,
            1573302
        )
        AdCtaComposables.AdCtaBar(
            PaddingKt.h(
                SizeKt.t(
                    fillMaxSize,
                    null,
                    3
                ),
                0.0f,
                3,
                1
            ),
            composer,
            0
        )
        // Together with the call after ContentContainer, these match the three composer.j() node
        // setups one for one.
        composer.g()
        composer.g()
    }
}
