/*
 * Packs many one-argument callbacks into one Function1 class: each instance captures a value in
 * target plus an integer kind, and invoke picks a body by kind and casts target and the argument
 * to that body's types. Bodies cover Ktor job completion, Compose layout, layer and draw hooks,
 * state reducers and intents, kotlinx.serialization descriptor building, a SQLite query and
 * Handler cleanup. Each body touches only its own target and argument, and a kind paired with the
 * wrong target type fails at the first cast with ClassCastException.
 */
package app.retry

import app.color.action.ColorDetailViewModel as ColorDetailViewModelAction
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
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.LayoutCoordinates
import app.billing.SelectSubscribe as CategoryItem
import app.billing.PremiumUiState
import io.ktor.client.request.HttpRequestBuilder
import app.ui3.CompleteUiState as ColorDetailUiState
import app.color.state.RenderState as LoadStatus
import app.color3.ColorGroupInfo
import app.colorlist.ColorListViewModel
import app.colorlist.GalleryViewModel
import com.melnelia.color.view.ColorView
import app.ui3.CompleteUiState as DownloadUiState
import app.completed.DownloadPhase
import app.contract.LoadMoreIntent
import app.contract.RefreshIntent
import java.io.IOException
import kotlinx.coroutines.CompletableJob
import kotlinx.coroutines.DisposableHandle
import k9.i1
import kotlin.jvm.internal.Lambda
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.ClassSerialDescriptorBuilder
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.SerialKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import app.launch.SplashViewModel
import app.div.lambda.LoadState as LoadMoreLayoutState
import app.premium.ui.LazyItemsLambda
import app.splash.SplashStage as SplashState
import app.splash.SplashUiState
import app.colordetail.ColorGameStats
import app.thread.AppThreads
import kotlinx.util.n1_2
import app.color.action.ColorDetailViewModel as ColorDetailViewModelUi
import visibility.VisibilityController

/** One-argument lambdas sharing a class; [kind] selects the body, [target] is the captured value. */
class DispatchLambda(
    val target: Any?,
    val kind: Int
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Needed because kind 8 calls buildSerialDescriptor, which kotlinx.serialization marks as
     * internal API.
     */
    @OptIn(kotlinx.serialization.InternalSerializationApi::class)
    override fun invoke(arg: Any?): Any? {
        // Kinds outside 0 to 25 reach the else branch and run its Handler cleanup.
        when (kind) {
            0 -> {
                // A null cause completes the request's job normally; any other cause fails the job
                // with that throwable.
                val cause = arg as Throwable?
                val job = (target as HttpRequestBuilder).executionContext
                val completableJob = job as CompletableJob
                if (cause == null) {
                    completableJob.complete()
                } else {
                    completableJob.completeExceptionally(cause)
                }
                return Unit
            }
            1 -> {
                val coordinates = arg as LayoutCoordinates
                try {
                    // Stores the vertical centre in root coordinates; height is an Int halved by
                    // integer division, so top 100f and height 41 give 120f. If localToRoot
                    // throws, the state keeps its old value.
                    val position = coordinates.localToRoot(Offset.Zero)
                    val size = coordinates.size
                    (target as MutableFloatState).floatValue = position.y + (size.height / 2)
                    return Unit
                } catch (e: Exception) {
                    // ignored
                }
                return Unit
            }
            2 -> {
                val intValue = (arg as Number).toInt()
                return (target as SnapshotStateList<ColorGroupInfo>)[intValue].groupIndex
            }
            3 -> {
                val scope = arg as GraphicsLayerScope
                // Alpha follows the animation's current value each time the layer is updated; the
                // Animatable must hold a number.
                scope.alpha = ((target as Animatable<*, *>).value as Number).toFloat()
                return Unit
            }
            4 -> {
                val float = (arg as Number).toFloat()
                val task = target as VisibilityController
                // The pending task is removed before the controller is flagged cancelled and
                // hidden, and the optional callback runs last.
                AppThreads.removeFromUi(task.pendingTask)
                val uiHandler = AppThreads.uiHandler
                (target as VisibilityController).cancelled = true
                (target as VisibilityController).visibleState.value = false
                val callback = (target as VisibilityController).callback
                callback?.invoke()
                return Unit
            }
            5 -> {
                val scope = arg as DrawScope
                // A null drawable draws nothing; otherwise bounds are truncated to whole pixels,
                // so a 200.7 by 80.2 scope gives 0, 0, 200, 80.
                val drawable = target as Drawable?
                if (drawable != null) {
                    drawable.setBounds(0, 0, scope.size.width.toInt(), scope.size.height.toInt())
                }
                if (drawable != null) {
                    drawable.draw(scope.drawContext.canvas.nativeCanvas)
                }
                return Unit
            }
            6 -> {
                val cause = arg as Throwable?
                (target as DisposableHandle).dispose()
                return Unit
            }
            7 -> {
                val current = arg as SplashUiState
                val viewModel = target as SplashViewModel
                val next: SplashUiState
                // Checks the flow's current state, not the argument: before SplashFinished the
                // result is a new LoadInitFailed state with the view model's initBean, and
                // afterwards it is the argument with only initBean replaced.
                if ((viewModel.uiStateFlow.value as SplashUiState).state != SplashState.SplashFinished) {
                    val failedState = SplashState.LoadInitFailed
                    val initBean = viewModel.initBean
                    next = SplashUiState(failedState, initBean)
                } else {
                    next = current.copy(initBean = (target as SplashViewModel).initBean)
                }
                return next
            }
            8 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                String.serializer()
                builder.element("type", String.serializer().descriptor)
                val serializer = target as qo.c_2
                // The value element is contextual and named from the simpleName of the captured a,
                // e.g. Shape gives kotlinx.serialization.Polymorphic<Shape>.
                builder.element("value", buildSerialDescriptor("kotlinx.serialization.Polymorphic<" + serializer.a.simpleName + ">", SerialKind.CONTEXTUAL))
                val annotations = serializer.b
                builder.annotations = annotations
                return Unit
            }
            9 -> {
                arg as DownloadUiState
                val prefs = ColorGameStats.prefs
                // The incoming state is discarded and rebuilt with Idle status, zero counts and
                // Stop phase; a null colorDetail makes the !! throw NullPointerException.
                val showWatermark = ColorGameStats.shouldShowWatermark((target as ColorDetailViewModelUi).colorDetail!!)
                return DownloadUiState(LoadStatus.Idle, null, showWatermark, 0, 0, DownloadPhase.Stop)
            }
            10 -> {
                val storage = arg as tk.b_2
                // quotes are doubled so every id stays inside its SQL string literal
                val query = "\n    SELECT raw_json_id, raw_json_data\n    FROM raw_json\n    WHERE raw_json_id IN\n " +
                    (target as Set<*>).map { it.toString().replace("'", "''") }.joinToString("', '", "('", "')")
                // Empty since the ids sit in the query text, e.g. ids 7 and o'k give IN ('7',
                // 'o''k'); the cursor is returned open for the caller to close.
                val selectionArgs = arrayOf<String>()
                val cursor: Cursor = (storage as tk.b_2).b.rawQuery(query, selectionArgs)
                return cursor
            }
            11 -> {
                // The number is narrowed to a byte first, so 300 becomes 44.
                val text = sm.c_2.a((arg as Number).toByte())
                (target as StringBuilder).append(text)
                return Unit
            }
            12 -> {
                val intValue = (arg as Number).toInt()
                val descriptor = target as SerialDescriptor
                // Formats one element as name and serial name, e.g. element 0 of the kind 8
                // descriptor gives type: kotlin.String; kind 15 does the same.
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).serialName
            }
            13 -> {
                val state = arg as ColorDetailUiState
                val status = LoadStatus.Idle
                val prefs = ColorGameStats.prefs
                val action = target as ColorDetailViewModelAction
                val showWatermark = ColorGameStats.shouldShowWatermark(action.colorDetail)
                val finished = ColorGameStats.colorGameFinished
                // All other fields are kept; status resets to Idle, and the watermark and counts
                // come from the view model's colorDetail and ColorGameStats.colorGameFinished.
                return state.copy(
                    status,
                    waterMark = showWatermark,
                    piecesNum = action.colorDetail.colorAttribute.colorTotal,
                    completedNum = finished
                )
            }
            14 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                val annotations = (target as uo.w0_2).b
                builder.annotations = annotations
                return Unit
            }
            15 -> {
                val intValue = (arg as Number).toInt()
                val descriptor = target as SerialDescriptor
                return descriptor.getElementName(intValue) + ": " + descriptor.getElementDescriptor(intValue).serialName
            }
            16 -> {
                val builder = arg as ClassSerialDescriptorBuilder
                val serializer = target as n1_2
                // Order fixes the element indices: first is 0, second 1, third 2.
                builder.element("first", (target as n1_2).a.descriptor)
                builder.element("second", (target as n1_2).b.descriptor)
                builder.element("third", (target as n1_2).c.descriptor)
                return Unit
            }
            17 -> {
                arg as LoadMoreLayoutState
                val intent = LoadMoreIntent
                (target as GalleryViewModel).handleIntent(intent)
                return Unit
            }
            18 -> {
                arg as LoadMoreLayoutState
                val intent = RefreshIntent
                (target as ColorListViewModel).handleIntent(intent)
                return Unit
            }
            19 -> {
                val context = arg as Context
                // Hands back the captured view whatever Context is passed, so every call returns
                // the same instance; kind 21 does likewise.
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
                // A null drawable clears the background.
                view.setBackground(target as BitmapDrawable?)
                return Unit
            }
            23 -> {
                val premiumUiState = arg as PremiumUiState
                // Only the first constructor property is replaced, by the item's type.
                return premiumUiState.copy((target as CategoryItem).type)
            }
            24 -> {
                val scope = arg as LazyListScope
                val items = target as List<Int>
                val itemContent = LazyItemsLambda(items)
                scope.items(Int.MAX_VALUE, itemContent = itemContent.content)
                return Unit
            }
            25 -> {
                val logId = arg as zi.j
                // True when the argument's a equals the captured a.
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
