package app.calendar

import android.graphics.Rect
import androidx.compose.foundation.layout.BoxKt
import androidx.compose.foundation.layout.SizeKt
import androidx.compose.foundation.lazy.grid.LazyGridStateKt
import androidx.compose.runtime.Applier
import androidx.compose.runtime.ComposablesKt
import androidx.compose.runtime.Composer
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.EffectsKt
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SnapshotStateKt
import androidx.compose.runtime.State
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaKt
import androidx.compose.ui.Alignment
import androidx.compose.ui.ComposedModifierKt
import androidx.compose.ui.node.ComposeUiNode
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.FlowExtKt
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.lifecycle.viewmodel.compose.ViewModelKt
import androidx.window.layout.WindowMetricsCalculator
import app.ads.network.CategoryGridFactory
import app.colorui.ImageComponents
import app.composeutil.ComposeNodeHelper
import app.res.ResHelper
import app.ui.ResumeCallback
import app.ui.ThunkProvider
import app.ui.layout.PaddedBox
import app.ui.layout.rememberUiStateHolder
import app.util4.CommonUtils
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.h0_2
import kotlin.coroutines.EmptyCoroutineContext

fun GridScreen(changed: Int, composer: Composer) {
    val impl = composer.w(-2114204904)
    // The body is skipped only when changed is 0 and the composer allows skipping. Otherwise the
    // whole screen is rebuilt.
    if (!(changed == 0 && impl.b())) {
        impl.E(1729797275)
        val viewModelStoreOwner = LocalViewModelStoreOwner.a(impl)
        // Fails fast, because the view model cannot be obtained without an owner in scope.
        if (viewModelStoreOwner == null) {
            throw IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString())
        }

        // Owners with a default factory supply their own creation extras; others get empty extras.
        val creationExtras = if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
            viewModelStoreOwner.getDefaultViewModelCreationExtras()
        } else {
            CreationExtras.Empty.b
        }

        // Returns the same CalendarViewModel for this owner on every recomposition.
        val viewModel = ViewModelKt.b(
            CalendarViewModel::class,
            viewModelStoreOwner,
            null,
            null,
            creationExtras,
            impl
        ) as CalendarViewModel
        impl.V(false)

        EffectsKt.d(impl, Unit, StartupEffect(2, null))
        val uiStateHolder = rememberUiStateHolder(null, impl, 3)
        val uiStateFlow = FlowExtKt.a(viewModel.uiStateFlow, impl)
        // Must match the span in FullSpanProvider, or full-span items will not fill a row.
        val columnCount = if (ResHelper.isTablet) 3 else 2

        val obj = impl.F()
        // The first composition creates the coroutine scope and stores it; later compositions
        // reuse the stored scope.
        val coroutineScope = (if (obj === Composer.Companion.a) {
            ComposeNodeHelper.f(EffectsKt.g(EmptyCoroutineContext, impl), impl)
        } else {
            obj
        }) as CompositionScopedCoroutineScopeCanceller
        val scope = coroutineScope.b

        val lazyGridState = LazyGridStateKt.a(0, impl, 3)
        val pagingController = CategoryGridFactory.rememberPagingController(
            null,
            scope,
            lazyGridState,
            ResumeCallback(viewModel, 16),
            impl,
            1
        )

        impl.p(1453381076)
        // Created once and stored, so the grid receives the same State object on every
        // recomposition.
        var refreshingState = impl.F()
        if (refreshingState === Composer.Companion.a) {
            refreshingState = SnapshotStateKt.e(h0_2(uiStateFlow, 1))
            impl.A(refreshingState)
        }
        val refreshState = refreshingState as State<*>
        impl.V(false)

        EffectsKt.d(impl, Unit) {
            DailyFlowCollector(viewModel, uiStateHolder, pagingController)
        }
        impl.p(1453441385)
        var headRectState = impl.F()
        // The rect is captured once, when the slot is first filled. A later resize does not
        // recompute it; it changes only through writes to the MutableState.
        if (headRectState === Composer.Companion.a) {
            // Bounds of the current activity window, or the screen size when no usable activity exists
            val calculator = WindowMetricsCalculator.getOrCreate()
            val activity = CommonUtils.activity
                ?.takeUnless { it.isFinishing || it.isDestroyed }

            headRectState = SnapshotStateKt.g(
                activity?.let {
                    calculator.computeCurrentWindowMetrics(it).bounds
                } ?: Rect(0, 0, ResHelper.screenWidth, ResHelper.screenHeight)
            )
            impl.A(headRectState)
        }
        val rectState = headRectState as MutableState<Rect>
        impl.V(false)

        EffectsKt.d(impl, Unit, DebugHeader(viewModel, null))

        // Full-size Box layout node
        val boxModifier = SizeKt.c
        val boxMeasurePolicy = BoxKt.e(Alignment.Companion.a, false)
        val currentCompositeKeyHash = impl.P
        val localMap = impl.R()

        val composedModifierChain = ComposedModifierKt.d(impl, boxModifier)

        val factory = ComposeUiNode.Companion.b
        val boxApplier = impl.a
        if (boxApplier !is Applier<*>) {
            ComposablesKt.b()
        }
        impl.j()

        if (impl.O) {
            impl.K(factory)
        } else {
            impl.f()
        }

        Updater.b(impl, boxMeasurePolicy, ComposeUiNode.Companion.g)
        Updater.b(impl, localMap, ComposeUiNode.Companion.f)

        val keyUpdateBlock = ComposeUiNode.Companion.j
        if (impl.O || impl.F() != currentCompositeKeyHash) {
            ComposeNodeHelper.x(currentCompositeKeyHash, impl, currentCompositeKeyHash, keyUpdateBlock)
        }
        Updater.b(impl, composedModifierChain, ComposeUiNode.Companion.d)

        // Emitted first inside the Box, so PaddedBox is layered above it.
        ImageComponents.composeLibraryHead(0.4f, impl, 6, 0)

        PaddedBox(
            modifier = null,
            uiStateHolder = uiStateHolder,
            onRefresh = ThunkProvider(viewModel, 13),
            loadingContent = null,
            emptyContent = null,
            errorContent = null,
            overlayContent = null,
            mainContent = ComposableLambdaKt.c(1276109755, impl) { scopeParam ->
                app.calendar.StatePageContent(pagingController, columnCount, refreshState, rectState)
            },
            composer = impl,
            changed = 12582912,
            defaultFlags = 121
        )
        impl.V(true)
    } else {
        impl.k()
    }
    impl.Z()?.let {
        // On invalidation this re-runs variant 0, which calls GridScreen again with the original
        // changed flags and bit 0 set.
        it.d = ScreenUpdateScope(changed, 0)
    }
}
