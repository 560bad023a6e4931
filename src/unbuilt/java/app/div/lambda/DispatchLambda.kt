/*
 * Packs a kind code and three untyped captured values into one zero-argument function, so that one
 * class serves many call sites. invoke picks the branch by kind and casts first, second and third
 * to the types that branch expects. It then returns a result (a new PagingController for kind 0)
 * or returns Unit after a side effect such as navigation, a clipboard copy, analytics or showing a
 * rewarded ad. Callers must pass values in the order and types the chosen branch casts to; a
 * mismatch fails with a ClassCastException only when invoke runs, not at construction.
 */
package app.div.lambda

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import androidx.navigation.NavController
import adholder.AdHolder
import app.analytics2.EventTracker
import app.color.ui.ColorDetailViewModel
import app.color.ui.WatermarkClickAction2
import app.home.HomeRouteEntry
import app.ui.pressfx.NavigateOptions
import com.melnelia.housecolor.analysis.ColorSourceData
import com.melnelia.housecolor.model.ColorDetail
import com.melnelia.housecolor.model.LibraryData
import com.melnelia.housecolor.model.MyGalleryData
import com.yandex.div.core.view2.Div2View
import divcustom.CustomViewAdapter
import divenv.DivEnvironment
import divmodel.DivCustomModel
import evaluation.ExpressionEvaluator
import evaluation.ParsedExpression
import kotlinx.coroutines.CoroutineScope
import library.LibraryCallbacks
import parsing.ParseError
import parsing.ParseErrorReason
import toast.ToastHelper

/**
 * Shared Function0 implementation; [kind] selects which action runs with the captured values.
 */
@Suppress("UNCHECKED_CAST")
class DispatchLambda2 : Function0<Any?> {
    /**
     * Selects the branch: 0 to 8 have their own branches, and any other value falls through to the
     * gallery-callback branch.
     */
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?

    constructor(data: LibraryData, sourceData: ColorSourceData) {
        kind = 6
        first = LibraryCallbacks.onItemClick
        second = data
        third = sourceData
    }

    constructor(first: Any?, second: Any?, third: Any?, kind: Int) {
        this.kind = kind
        this.first = first
        this.second = second
        this.third = third
    }

    /**
     * Unlike in the four-argument constructor, the function goes into third, so a branch that
     * casts third to a callback works with either constructor.
     */
    constructor(function: Function1<*, *>, first: Any?, second: Any?, kind: Int) {
        this.kind = kind
        third = function
        this.first = first
        this.second = second
    }

    override fun invoke(): Any? {
        return when (kind) {
            // The order differs from the PagingController constructor: first is the scope and
            // second is the grid state.
            0 -> {
                val gridState = second as LazyGridState
                val scope = first as CoroutineScope
                val onLoadMoreListener = third as suspend () -> Unit
                PagingController(scope, gridState, onLoadMoreListener)
            }
            1 -> {
                ((first as com.google.firebase.messaging.p_2).d as CustomViewAdapter)
                    .createView(second as DivCustomModel, third as Div2View)
            }
            2 -> {
                val provider =
                    (first as DivEnvironment).errorCollectorProvider as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2
                val divView = second as Div2View
                val errors = provider.b(divView.dataTag, divView.divData)
                val path = third.toString()
                errors.report(
                    ParseError(
                        ParseErrorReason.MISSING_VALUE,
                        "Value for key 'id' at path '$path' is missing"
                    )
                )
                Unit
            }
            // The flag is set before the callback, so it already reads true while the callback
            // runs.
            3 -> {
                (first as MutableState<Boolean>).value = true
                val value = (second as MutableState<*>).value
                (third as (Any?) -> Unit).invoke(value)
                Unit
            }
            4 -> {
                val context = first as Context
                val label = second as String
                val text = third as String
                // getSystemService may return null; then nothing is copied and the second toast is
                // shown.
                val clipboard = ContextCompat.getSystemService(context, ClipboardManager::class.java)
                if (clipboard != null) {
                    clipboard.setPrimaryClip(ClipData.newPlainText(label, text))
                    ToastHelper.show("\u5df2\u590d\u5236")
                } else {
                    ToastHelper.show("\u526a\u8d34\u677f\u4e0d\u53ef\u7528")
                }
                Unit
            }
            5 -> {
                val entry = first as HomeRouteEntry
                // Navigates only when the entry's route differs from second, so selecting the
                // current route does nothing.
                if (entry.route != second as String) {
                    val navController = third as NavController
                    val route = entry.route
                    navController.navigate(route, NavigateOptions(navController))
                }
                Unit
            }
            6 -> {
                val sourceData = third as ColorSourceData
                (first as (LibraryData, ColorSourceData) -> Unit).invoke(second as LibraryData, sourceData)
                Unit
            }
            7 -> {
                val result = (first as ExpressionEvaluator).evaluate(second as ParsedExpression)
                (third as (Any?) -> Unit).invoke(result)
                Unit
            }
            // Analytics runs only when both detail and source are non-null, but the ad path below
            // does not depend on them.
            8 -> {
                val detail = first as ColorDetail?
                if (detail != null) {
                    val source = second as ColorSourceData?
                    if (source != null) {
                        val bundle = Bundle()
                        bundle.putString("id", detail.paintId)
                        bundle.putString("cause_analysis", source.causeAnalysis)
                        EventTracker.logEvent(bundle, "click_watermark_pop_ad")
                    }
                }
                val controller = AdHolder.rewardedAd
                // With no rewarded ad loaded, nothing happens and third is never cast, so it may
                // hold any value in that case.
                if (controller != null) {
                    val viewModel = third as ColorDetailViewModel
                    controller.rewardListener = WatermarkClickAction2(controller, viewModel, 0)
                    controller.show("watermark")
                }
                Unit
            }
            else -> {
                val sourceData = third as ColorSourceData
                (first as (MyGalleryData, ColorSourceData) -> Unit).invoke(second as MyGalleryData, sourceData)
                Unit
            }
        }
    }
}
