/*
 * Runs one of many unrelated no-argument bodies, chosen by caseIndex and applied to target. Each
 * branch first casts target to the type it needs. It then returns a value, a flow, a coroutine
 * context or a built object, or does a side effect and returns Unit. Branches 4 and 5 turn flows
 * into StateFlows. Branches 13, 14, 22 and 23 send one intent to a view model. Index 27 opens a
 * database under a lock before it runs a query.
 */
@file:OptIn(kotlinx.serialization.InternalSerializationApi::class)

package app.ui

import android.app.Activity
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper
import android.os.SystemClock
import android.widget.ImageView
import androidx.appcompat.content.res.AppCompatResources
import androidx.compose.runtime.MutableFloatState
import androidx.datastore.core.DataStore
import app.loadstate.LoadInit
import app.calendar.CalendarViewModel
import app.common.DescriptorBuilderBlock
import app.common.ValueHolder
import app.data.DataStoreRepository
import app.data.ImageResult
import app.data.QueryHolder
import app.db.DatabaseManager
import app.db.DatabaseQuery
import java.util.function.Supplier
import paging.state.Refresh
import app.library.pager.LibraryViewModel
import app.viewmodel.BaseViewModel
import app.ui.layout.LoadingStatus
import app.ui.layout.UiStateHolder
import app.net.AndroidEngine
import app.net.EngineBase
import app.progress.ProgressTracker
import app.dimen.DrawableRes
import app.res.ResourcesContext
import app.res.ResourcesWrapper
import app.dimen.StringRes
import app.serialization.ContextDescriptor
import app.serialization.DescriptorSupport
import kotlinx.serialization.PolymorphicSerializer
import app.serialization.SerialDescriptorImpl
import app.settings2.ColorSource
import app.settings2.SettingsViewModel
import app.splash.SplashStartIntent as Start
import app.launch.SplashViewModel
import app.utils.CommonUtils
import app.toast.Toaster
import com.amazon.aps.ads.activity.ApsInterstitialActivity
import com.moloco.sdk.internal.MolocoLogger
import com.moloco.sdk.internal.publisher.f_2
import com.moloco.sdk.internal.services.j
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.i
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.a0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.nativead.e0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.p0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.s_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.b_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.companion.h
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.x_2
import com.yandex.div.core.view2.divs.a_2
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineName
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.serialization.descriptors.PolymorphicKind
import kotlinx.serialization.descriptors.buildSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor

/**
 * Each [caseIndex] selects one of the no-argument functions this class stands for;
 * [target] is the object that function works on.
 */
class ThunkProvider(
    val target: Any?,
    val caseIndex: Int,
) : Function0<Any?> {
  /**
   * A target of the wrong type throws ClassCastException here. A null target fails every branch
   * except 10, which ignores target, and 18, which casts to a nullable Activity.
   */
  override fun invoke(): Any? = when (caseIndex) {
    0 -> ((target as a_2).v)
    1 -> com.facebook.appevents.i.y(target as DivPagerView)
    // The result is null as soon as any link in this chain is null; otherwise it is the final
    // field read.
    2 -> {
          val publisher = target as f_2
          val ad = publisher.l
          if (ad != null) {
            val exposureState = f_2.a(publisher, ad)
            if (exposureState != null) {
              val creativeId = exposureState.d
              if (creativeId != null) creativeId.b
              else null
            } else null
          } else null
        }
    // Returns the Boolean resource read through the cast target's resources.
    3 -> (target as j).a.resources
            .getBoolean(com.moloco.sdk.BoolIds.isTablet)
    // stateIn with SharingStarted.Eagerly starts collecting at once in the given scope. The
    // StateFlow holds false until the upstream emits, and branch 5 builds its StateFlow the same
    // way.
    4 -> ((target as a0_2).let { vm ->
      x_2(a0_2.c(vm), vm.l_3.g, i(3, 1, null), 1).stateIn(vm.scope, SharingStarted.Eagerly, false) })
    5 -> ((target as p0_2).let { vm ->
      x_2(vm.g, vm.d.g, i(3, 2, null), 1).stateIn(
      vm.c, SharingStarted.Eagerly, false) })
    // The nested merges act as one merge of the four flows, so their emissions interleave as they
    // arrive.
    6 -> ((target as e0_2).let { vm -> merge(merge(merge(vm.a, vm.b),
        vm.c), vm.d) })
    // The safe call does nothing when the field is null; either way the branch returns Unit.
    7 -> { (target as s_2).adShowListener?.a(); Unit }
    8 -> { (target as s1_2).h?.a(); Unit }
    9 -> {
          val companion = target as h
          // This call runs before the companion.a(b_2.a) call on the next line.
          companion.j.i(companion.i)
          companion.a(b_2.a)
          Unit
        }
    // Reads the JVM http.agent property. A missing or blank value yields an empty string, and any
    // exception, such as a SecurityException, is logged and also yields an empty string.
    10 -> {
          try {
            val systemUserAgent = System.getProperty("http.agent")
            if (!systemUserAgent.isNullOrBlank()) systemUserAgent else ""
          } catch (e: Exception) {
            MolocoLogger.error("WebBrowserUserAgentService", e.toString())
            ""
          }
        }
    // Each invocation creates a new MutableStateFlow seeded with the view model's initial state,
    // so calls never share a flow.
    11 -> MutableStateFlow((target as BaseViewModel).initialState())
    12 -> UiStateHolder(target as LoadingStatus)
    13 -> {
          val action = LoadInit
          (target as CalendarViewModel).onIntent(action)
          Unit
        }
    14 -> {
          val action = ColorSource
          (target as SettingsViewModel).handleIntent(action)
          Unit
        }
    // The supplier's result must be an ImageResult, or the cast throws.
    15 -> (target as Supplier<*>).get().let {
            result ->
          (result as ImageResult).content
        }
    16 -> {
          val e = target as EngineBase
          // The empty handler swallows uncaught exceptions. SupervisorJob keeps one failing child
          // from cancelling its siblings. The dispatcher comes from the engine's lazy delegate,
          // and the coroutine name is the engine name followed by "-context".
          CoroutineExceptionHandler { _, _ -> } + SupervisorJob() +
              ((e as AndroidEngine).dispatcherDelegate.value as CoroutineDispatcher) +
              CoroutineName("${e.name}-context")
        }
    17 -> {
          val threadsCount = (target as AndroidEngine).config.threadsCount
          // At most threadsCount tasks run on the IO pool at once; with 4, a fifth waits.
          // threadsCount must be at least 1, or limitedParallelism throws.
          Dispatchers.IO.limitedParallelism(threadsCount)
        }
    18 -> {
          // A second call within three seconds closes the activity; otherwise a hint is shown.
          if (CommonUtils.lastCheckTime <= 0) {
            CommonUtils.lastCheckTime = SystemClock.uptimeMillis()
            Toaster.show(StringRes.exit_app_tips)
          } else if (Math.abs(SystemClock.uptimeMillis() - CommonUtils.lastCheckTime) >= 3000) {
            CommonUtils.lastCheckTime = SystemClock.uptimeMillis()
            Toaster.show(StringRes.exit_app_tips)
          } else {
            CommonUtils.lastCheckTime = 0
            (target as Activity?)?.finish()
          }
          Unit
        }
    19 -> {
          // Uses the activity as both the view's context and the drawable's context; the ImageView
          // is returned without being attached to any layout.
          with(target as ApsInterstitialActivity) {
            ImageView(this).apply {
              setImageDrawable(AppCompatResources.getDrawable(this@with, DrawableRes.mraid_close))
            }
          }
        }
    20 -> (target as ValueHolder).value
    // toInt truncates toward zero, so 2.9f gives 2 and -2.9f gives -2.
    21 -> (target as MutableFloatState).floatValue.toInt()
    22 -> {
          val action = Refresh
          (target as LibraryViewModel).onIntent(action)
          Unit
        }
    23 -> {
          val action = Start(true)
          (target as SplashViewModel).handleIntent(action)
          Unit
        }
    24 -> {
          val vm = target as PolymorphicSerializer<*>
          // Builds an OPEN polymorphic descriptor with no type parameter descriptors, lets the
          // builder block add its elements, then wraps it with the serializer's base class.
          val base = buildSerialDescriptor(
            "kotlinx.serialization.Polymorphic",
            PolymorphicKind.OPEN,
            *emptyArray<SerialDescriptor>(),
            builder = DescriptorBuilderBlock(vm, 8),
          )
          ContextDescriptor(base, vm.baseClass)
        }
    25 -> DataStoreRepository(target as DataStore<*>)
    26 -> ResourcesWrapper(ResourcesContext.superResources(target as ResourcesContext))
    27 -> {
          // Opens the writable database and records the calling thread before running the query.
          val query = (target as QueryHolder).query as DatabaseQuery
          val manager = query.manager as DatabaseManager
          // The lock on manager makes the database assignment, the openCount increment and the
          // thread registration happen together. The query itself runs after the lock is released.
          // A thread already in the set is not added twice, but openCount rises on every call.
          val database = synchronized(manager) {
            manager.database = (manager.helper as SQLiteOpenHelper).writableDatabase
            manager.openCount++
            (manager.threads as MutableSet<Thread>).add(Thread.currentThread())
            manager.database as SQLiteDatabase
          }
          query.run(database)
        }
    // Returns DescriptorSupport.compute applied to the descriptor and its own type parameters.
    28 -> ((target as SerialDescriptorImpl).let { ctx -> DescriptorSupport.compute(ctx,
        ctx.typeParameters) })
    else -> {
          (target as ProgressTracker).refresh()
          // Reached for index 29 and for any other index outside 0 to 28, including negative ones.
          Unit
        }
  }
}
