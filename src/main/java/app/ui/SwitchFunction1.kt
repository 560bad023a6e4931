/*
 * Runs one of thirteen bodies picked by kind, reading five captured slots whose types and roles
 * differ per kind and are recovered by casts. Most bodies bind parts of a div model to a view:
 * backgrounds, gravity, images with filters and tint, input alignment, pager items, text line
 * height and ellipsis, and radial gradients. Others start flow collections in a coroutine scope,
 * send changed values to a lazily created tracker, register a lifecycle observer, or add keyed
 * items to a lazy list.
 */
package app.ui

import app.startup.AdClickableImage
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.SparseArray
import android.view.View
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.LifecycleOwner
import binding.BindingContext
import com.melnelia.housecolor.model.ColorDetail
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.j1
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.k1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.l1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.compose.m1
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivGifImageView
import com.yandex.div.core.view2.divs.widgets.DivImageView
import com.yandex.div.core.view2.divs.widgets.DivInputView
import com.yandex.div.core.view2.divs.widgets.DivLineHeightTextView
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import divmodel.DivBase
import divmodel.DivImage as DivImageModel
import divmodel.InputDiv as DivInputModel
import divmodel.DivPager
import divmodel.DivText
import divmodel.HorizontalAlignment
import divmodel.ImageScale
import divmodel.RadialGradientDef
import divdata.DivSizeUnit as SizeUnit
import divmodel.VerticalAlignment
import support.BackgroundBinder as ImageDrawer
import expression.ExpressionResolver as Evaluator
import nk.Expression
import ads.callbacks.ForwardingCallback
import images.BitmapState
import images.DrawableState
import images.ImageState
import ui.binding.DivStateHolder
import app.colordetail.ColorDetailLifecycleObserver
import res.Ids
import app.view.ViewStyler
import tips.RowItemContent
import app.tips.TipsController
import trackers.Tracker
import trackers.TrackerFactory
import app.retry.DispatchLambda
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.jvm.internal.Ref
import kotlin.jvm.internal.Lambda

/**
 * One-argument callback whose body is chosen by [kind]; the other values are the ones captured by that body.
 */
class SwitchFunction1(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Reorders its arguments into the slots kind 7 reads: view first, model second, context third,
     * resolver fourth, styler fifth.
     */
    constructor(
        view: DivLineHeightTextView,
        divText: DivText,
        resolver: Evaluator,
        styler: ViewStyler,
        context: BindingContext
    ) : this(view, divText, context, resolver, styler, 7)

    /**
     * Each slot cast must match the chosen kind, or a ClassCastException is thrown; p1 is ignored
     * by kinds 0, 1, 2, 4, 5, 6, 7, 9 and 11.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (first as ImageDrawer).bindDefaultBackground(fourth as Drawable?, second as View, fifth as List<divmodel.Background>?, third as BindingContext)
            }
            1 -> {
                com.google.firebase.messaging.p_2.m(second as View, third as Div2View, fourth as DivBase, fifth as Evaluator, false)
            }
            // Both alignment expressions are evaluated with the same resolver on each call, and
            // their combined result becomes the image view's gravity.
            2 -> {
                val resolver = third as Evaluator
                val gravity = com.facebook.applinks.b_2.J(
                    (fourth as Expression).evaluate(resolver) as HorizontalAlignment,
                    (fifth as Expression).evaluate(resolver) as VerticalAlignment
                )
                (second as DivGifImageView).setGravity(gravity)
            }
            3 -> {
                // Nothing happens when view.k() returns true, or when the state is neither a
                // bitmap nor a drawable.
                val state = p1 as ImageState
                val view = first as DivImageView
                if (!view.k()) {
                    if (state is BitmapState) {
                        // The bitmap path sets the bitmap, applies the model's filters, sets the
                        // loaded flag to false, then applies scale and tint; with no tint
                        // expression the tint passed is null.
                        view.setCurrentBitmapWithoutFilters(state.bitmap)
                        val model = fourth as DivImageModel
                        val filters = model.filters
                        val binder = second as CopyRowContent
                        binder.applyFilters(view, third as BindingContext, filters)
                        view.setTag(Ids.image_loaded_flag, false)
                        val tint = model.tintExpression
                        val resolver = fifth as Evaluator
                        binder.applyScaleAndTint(
                            view,
                            if (tint != null) tint.evaluate(resolver) as Int? else null,
                            model.scale.evaluate(resolver) as ImageScale
                        )
                    } else if (state is DrawableState) {
                        // A plain drawable gets no filters, scale or tint; only the flag is set to
                        // false and the drawable is shown.
                        view.setTag(Ids.image_loaded_flag, false)
                        view.setImageDrawable(state.drawable)
                    }
                }
            }
            4 -> {
                (first as DivStateHolder).applyNativeInterface(second as DivInputView, third as BindingContext, fourth as DivInputModel, fifth as DivInputModel)
            }
            5 -> {
                // Both expressions are evaluated again on every call, so the input view's
                // alignment follows their current values.
                val resolver = fourth as Evaluator
                val horizontal = (third as Expression).evaluate(resolver) as HorizontalAlignment
                val vertical = (fifth as Expression).evaluate(resolver) as VerticalAlignment
                DivStateHolder.applyTextAlignment(second as DivInputView, horizontal, vertical)
            }
            6 -> {
                val binder = first as PagerBinder
                val view = second as DivPagerView
                val pager = third as DivPager
                val resolver = fourth as Evaluator
                // The pager is bound before its items, and the sparse array from the fifth slot
                // goes to bindPagerItems.
                PagerBinder.bindPager(/* propagatedInstance = */ binder, /* view = */ view, /* divPager = */ pager, /* expressionResolver = */ resolver)
                PagerBinder.bindPagerItems(fifth as SparseArray<*>, binder, view, resolver, pager)
            }
            7 -> {
                val divText = second as DivText
                val lineHeight = divText.lineHeight
                val resolver = fourth as Evaluator
                // If there is no line-height expression, the minimum line height is null; it is
                // passed on together with the evaluated font size unit.
                val minimumLineHeight = if (lineHeight != null) {
                        lineHeight.evaluate(resolver) as Long?
                    } else {
                        null
                    }
                val fontSizeUnit = divText.fontSizeUnit.evaluate(resolver) as SizeUnit
                val view = first as DivLineHeightTextView
                com.facebook.applinks.b_2.l(/* view = */ view, /* minimumLineHeight = */ minimumLineHeight, /* lineHeightRelatedFontSizeUnit = */ fontSizeUnit)
                // Ellipsis styling runs only when the model has an ellipsis or a text; when both
                // are null it is skipped.
                if (divText.ellipsis != null || divText.text != null) {
                    (fifth as ViewStyler).applyEllipsis(view, third as BindingContext, divText)
                }
            }
            8 -> {
                // p1 holds the gradient colors; radius and both centers are computed again from
                // the display metrics and resolver on every call.
                val colors = p1 as List<*>
                val gradient = third as RadialGradientDef
                val metrics = fourth as DisplayMetrics
                val styler = first as ViewStyler
                val resolver = fifth as Evaluator
                val radius = ViewStyler.toGradientRadius(gradient.radius, metrics, resolver)
                val centerX = ViewStyler.toGradientCenter(gradient.centerX, metrics, resolver)
                val centerY = ViewStyler.toGradientCenter(gradient.centerY, metrics, resolver)
                styler.applyRadialGradient(second as DivLineHeightTextView, radius, centerX, centerY, colors as List<Int>)
            }
            9 -> {
                // Starts three collections in the scope: the playing flow into the third slot's
                // state, progress into the fourth, mapped events into the fifth. The jobs, player
                // and playing state go to j1, and its result is returned instead of Unit.
                val player = first as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.videoplayer.g
                val playing = player.isPlaying()
                val playingState = third as MutableState<Any?>
                val playingCollector = k1_2(player, playingState, null)
                val playingFlow = playing.onEach(playingCollector)
                val scope = second as CoroutineScope
                val playingJob = playingFlow.launchIn(scope)
                val progress = player.o()
                val progressState = fourth as MutableState<Any?>
                val progressCollector = l1_2(progressState, null)
                val progressJob = progress.onEach(progressCollector).launchIn(scope)
                val events = player.e()
                val mappedEvents = com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.h(events, 4)
                val eventState = fifth as MutableState<Any?>
                val eventCollector = m1(eventState, null)
                val jobs = listOf<Job>(playingJob, progressJob, mappedEvents.onEach(eventCollector).launchIn(scope))
                return j1(jobs, player, playingState, 0)
            }
            10 -> {
                // Acts only when p1 is not equal to the last value it stored; after a different
                // starting value, inputs A, A, B reach the tracker as A and B once each.
                val lastValue = first as Ref.ObjectRef<Any?>
                if (lastValue.element != p1) {
                    lastValue.element = p1
                    val trackerHolder = second as Ref.ObjectRef<Any?>
                    // The tracker is created by the factory from the fourth slot's string on the
                    // first change, then kept in the holder; if the factory returns null, that
                    // value is not tracked and creation is tried again on the next change.
                    var tracker = trackerHolder.element as Tracker?
                    if (tracker == null) {
                        tracker = (third as TrackerFactory).create(fourth as String)
                        trackerHolder.element = tracker
                    }
                    if (tracker != null) {
                        tracker.track((fifth as android.support.v4.media.c_2).e(p1))
                    }
                }
            }
            11 -> {
                // When an interstitial is current, its display state is replaced with a
                // ForwardingCallback over the second slot's state.
                val current = AdClickableImage.interstitial
                if (current != null) {
                    current.displayState = ForwardingCallback(second as MutableState<Any?>, 12)
                }
                // After the observer is added to the owner's lifecycle, the result of j1 over the
                // owner, observer and tips controller is returned instead of Unit.
                val observer = ColorDetailLifecycleObserver(third as ColorDetail, fourth as MutableState<Boolean>)
                val owner = first as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                return j1(owner, observer, fifth as TipsController, 1)
            }
            else -> {
                // Covers any kind outside 0 to 11. The size is read once, so the lazy list gets as
                // many items as the list holds at this call, each keyed through DispatchLambda
                // over the same list.
                val scope = p1 as LazyListScope
                val list = first as SnapshotStateList<Any?>
                val size = list.size
                val content = RowItemContent(list, second as State<*>, third as State<*>, fourth as () -> Unit, fifth as (Any?) -> Unit)
                scope.items(size, key = DispatchLambda(list, 2) as (Int) -> Any, itemContent = content.itemContent)
            }
        }
        // Every kind except 9 and 11 ends here with Unit.
        return Unit
    }
}
