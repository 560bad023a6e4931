package app.retry

import action.ColorDetailViewModelAction
import android.content.Context
import android.database.Cursor
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Handler
import android.view.View
import android.widget.FrameLayout
import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.AndroidCanvas_androidKt
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import billing.CategoryItem
import app.billing.PremiumUiState
import app.ads.network.CategoryGridFactory
import colordetail.ColorDetailUiState
import colordetail.LoadStatus
import app.color3.ColorGroupInfo
import app.colorlist.ColorListViewModel
import app.colorlist.GalleryViewModel
import com.melnelia.color.view.ColorView
import download.DownloadUiState
import go.w1
import intent.LoadMoreIntent
import intent.RefreshIntent
import java.io.IOException
import jo.x1_2
import k9.i1
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor
import app.launch.SplashViewModel
import loadmore.LoadMoreLayoutState
import app.premium.ui.LazyItemsLambda
import splash.SplashState
import splash.SplashUiState
import app.colordetail.ColorGameStats
import app.thread.AppThreads
import kotlinx.util.l1_2
import kotlinx.util.n1_2
import viewmodel.ColorDetailViewModelUi
import visibility.VisibilityController

/** One-argument lambdas sharing a class; [kind] selects the body, [target] is the captured value. */
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Each branch casts target and arg to its own types, so a kind paired with the wrong values
     * throws ClassCastException.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val cause = arg as Throwable?
                val job = (target as om.d_2).e
                val completableJob = job as go.s_2
                // A null cause and a delivered cause take different calls on the same job.
                if (cause == null) {
                    (completableJob as w1).m0()
                } else {
                    (completableJob as w1).a0(go.u(cause, false))
                }
                return Unit
            }
            1 -> {
                val coordinates = arg as LayoutCoordinates
                // Any exception here leaves the float state at its previous value; the lambda
                // still returns Unit.
                try {
                    val position = coordinates.y(0L)
                    val size = coordinates.a()
                    (target as MutableFloatState).p(Offset.g(position) + ((size and 0xffffffffL).toInt() / 2))
                    return Unit
                } catch (e: Exception) {
                    // ignored
                }
                return Unit
            }
            2 -> {
                val intValue = (arg as Number).toInt()
                // An index outside the list throws IndexOutOfBoundsException.
                return (target as SnapshotStateList<ColorGroupInfo>)[intValue].groupIndex
            }
            3 -> {
                val scope = arg as GraphicsLayerScope
                scope.c(((target as Animatable<*, *>).e() as Number).toFloat())
                return Unit
            }
            4 -> {
                val float = (arg as Number).toFloat()
                val task = target as VisibilityController
                // The pending task is taken off the UI queue before the cancelled and visible
                // flags change.
                AppThreads.removeFromUi(task.pendingTask)
                val uiHandler = AppThreads.uiHandler
                (target as VisibilityController).cancelled = true
                (target as VisibilityController).visibleState.value = false
                val callback = (target as VisibilityController).callback
                // With no callback set, nothing is notified.
                callback?.invoke()
                return Unit
            }
            5 -> {
                val scope = arg as DrawScope
                val drawable = target as Drawable?
                if (drawable != null) {
                    // Bounds are reset to the full draw area on every draw, so the drawable
                    // follows size changes. A null drawable draws nothing.
                    drawable.setBounds(0, 0, Size.d(scope.b()).toInt(), Size.b(scope.b()).toInt())
                }
                if (drawable != null) {
                    drawable.draw(AndroidCanvas_androidKt.b(scope.F0().a()))
                }
                return Unit
            }
            6 -> {
                val cause = arg as Throwable?
                (target as oo.i).b()
                return Unit
            }
            7 -> {
                val current = arg as SplashUiState
                val viewModel = target as SplashViewModel
                val next: SplashUiState
                // Unless the splash has reached SplashFinished, the incoming state is dropped and
                // replaced by LoadInitFailed. Otherwise only initBean is refreshed on the current
                // state.
                if (((viewModel.uiState as x1_2<*>).value as SplashUiState).state != SplashState.SplashFinished) {
                    val failedState = SplashState.LoadInitFailed
                    val initBean = viewModel.initBean
                    next = SplashUiState(failedState, initBean)
                } else {
                    next = current.copy(initBean = (target as SplashViewModel).initBean)
                }
                return next
            }
            8 -> {
                val builder = arg as so.a_2
                ro.a_2.b(kotlin.jvm.internal.s0_2.a)
                so.a_2.a(builder, "type", l1_2.b)
                val serializer = target as qo.c_2
                // The value descriptor is named after the serialized class, e.g.
                // "kotlinx.serialization.Polymorphic<Shape>" for a class Shape.
                so.a_2.a(builder, "value", t7.c_2.o("kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", so.j.f, arrayOf<SerialDescriptor>(), so.i.f))
                val annotations = serializer.b
                builder.b = annotations
                return Unit
            }
            9 -> {
                arg as DownloadUiState
                val prefs = ColorGameStats.prefs
                // Throws NullPointerException when no color detail is loaded. The incoming
                // download state is ignored.
                val showWatermark = ColorGameStats.shouldShowWatermark((target as ColorDetailViewModelUi).colorDetail!!)
                return DownloadUiState(showWatermark, 7)
            }
            10 -> {
                val storage = arg as tk.b_2
                // quotes are doubled so every id stays inside its SQL string literal
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                    jn.i0_2.Q((target as Set<*>).map { it.toString().replace("'", "''") }, "', '", "('", "')", null, 56)
                val selectionArgs = arrayOf<String>()
                // The ids are written into the query text itself, so no selection arguments are
                // bound. The cursor is returned open, and this lambda never closes it.
                val cursor: Cursor = (storage as tk.b_2).b.rawQuery(query, selectionArgs)
                return cursor
            }
            11 -> {
                val text = sm.c_2.a((arg as Number).toByte())
                (target as StringBuilder).append(text)
                return Unit
            }
            12 -> {
                val intValue = (arg as Number).toInt()
                val descriptor = target as so.g
                return (target as so.g).f[intValue] + ": " + (target as so.g).g[intValue].h()
            }
            13 -> {
                val state = arg as ColorDetailUiState
                val status = LoadStatus.Idle
                val prefs = ColorGameStats.prefs
                val action = target as ColorDetailViewModelAction
                val showWatermark = ColorGameStats.shouldShowWatermark(action.colorDetail)
                val finished = ColorGameStats.getColorGameFinished()
                // Status resets to Idle, and the watermark, total and finished values are
                // recomputed. All other fields are kept.
                return state.copy(
                    status,
                    showWatermark = showWatermark,
                    colorTotal = action.colorDetail.colorAttribute.colorTotal,
                    colorGameFinished = finished
                )
            }
            14 -> {
                val builder = arg as so.a_2
                val annotations = (target as uo.w0_2).b
                builder.b = annotations
                return Unit
            }
            15 -> {
                val intValue = (arg as Number).toInt()
                val descriptor = target as PluginGeneratedSerialDescriptor
                return (target as PluginGeneratedSerialDescriptor).e[intValue] + ": " + (target as PluginGeneratedSerialDescriptor).d(intValue).h()
            }
            16 -> {
                val builder = arg as so.a_2
                val serializer = target as n1_2
                // Elements are added in this order, so first, second and third get indices 0, 1
                // and 2.
                so.a_2.a(builder, "first", (target as n1_2).a.descriptor)
                so.a_2.a(builder, "second", (target as n1_2).b.descriptor)
                so.a_2.a(builder, "third", (target as n1_2).c.descriptor)
                return Unit
            }
            17 -> {
                arg as LoadMoreLayoutState
                // The layout state is ignored, so this always requests the next page.
                val intent = LoadMoreIntent
                (target as GalleryViewModel).handleIntent(intent)
                return Unit
            }
            18 -> {
                arg as LoadMoreLayoutState
                // The layout state is ignored, so this always refreshes.
                val intent = RefreshIntent
                (target as ColorListViewModel).handleIntent(intent)
                return Unit
            }
            19 -> {
                val context = arg as Context
                // The context is unused, and the same captured view is returned on every call.
                return target as FrameLayout?
            }
            20 -> {
                val cause = arg as IOException?
                (target as y.g).m = true
                return Unit
            }
            21 -> {
                val context = arg as Context
                return target as ColorView?
            }
            22 -> {
                val view = arg as View
                view.setBackground(target as BitmapDrawable?)
                return Unit
            }
            23 -> {
                val premiumUiState = arg as PremiumUiState
                return premiumUiState.copy(((target as CategoryGridFactory) as CategoryItem).type)
            }
            24 -> {
                val scope = arg as LazyListScope
                val items = target as List<*>
                val itemContent = LazyItemsLambda(items)
                LazyListScope.a(scope, Int.MAX_VALUE, null, ComposableLambdaImpl(-1859937788, itemContent, true), 6)
                return Unit
            }
            25 -> {
                val logId = arg as zi.j
                // True only when the two ids are equal.
                return logId.a == (target as ci.a_2).a
            }
            else -> {
                val token = arg as Map<*, *>
                ((target as i1).d as Handler).removeCallbacksAndMessages(token)
                return Unit
            }
        }
    }
}
