/*
 * Packs many small deferred actions into one Runnable: taskId selects the action, and target and
 * payload are its two arguments, cast to whatever that branch expects. Callers construct it with a
 * matching id and pair of objects and hand it to anything that runs Runnables; all work happens on
 * the thread that calls run. A target or payload of the wrong type fails with ClassCastException
 * inside run, and any id not listed, including negatives, lands in the last branch.
 */
package app.dispatch

import android.adservices.topics.GetTopicsRequest
import android.app.Activity
import android.graphics.Typeface
import android.view.MotionEvent
import android.view.View
import android.webkit.WebView

import androidx.core.content.res.ResourcesCompat
import androidx.lifecycle.DispatchQueue
import androidx.room.InvalidationTracker
import androidx.room.MultiInstanceInvalidationClient
import androidx.room.`MultiInstanceInvalidationClient$1`
import androidx.room.QueryInterceptorDatabase
import androidx.room.TransactionExecutor
import androidx.window.area.WindowAreaControllerImpl
import androidx.window.area.WindowAreaSession
import androidx.work.impl.WorkerWrapper
import androidx.work.impl.constraints.ConstraintListener
import androidx.work.impl.constraints.trackers.ConstraintTracker
import androidx.work.impl.utils.WorkForegroundRunnable
import androidx.work.impl.utils.futures.SettableFuture

import app.components.ProviderSet
import app.components.ProviderSlot
import app.crash.CrashReporter
import app.deferred.EventSink
import app.future.ResultFuture
import app.ondevice.EventType
import app.ondevice.OnDeviceEventSender
import app.ondevice.RemoteEventSender
import app.render.FrameRequest
import app.texture.TextureRenderCallback

import com.amazon.aps.ads.util.adview.ApsAdViewImpl
import com.applovin.impl.n9_2
import com.applovin.impl.sdk.AppLovinAdServiceImpl
import com.applovin.impl.sdk.k
import com.applovin.impl.sdk.l
import com.applovin.impl.sdk.m_2
import com.applovin.impl.sdk.nativeAd.AppLovinNativeAdImpl
import com.applovin.impl.sdk.q_2
import com.applovin.impl.sdk.w_2
import com.applovin.sdk.AppLovinAd
import com.applovin.sdk.AppLovinBidTokenCollectionListener
import com.applovin.sdk.AppLovinSdkInitializationConfiguration
import com.melnelia.color.view.GLTextureView
import com.unity3d.services.store.core.api.Store

import java.util.Arrays

class DelegatingRunnable : Runnable {
    /**
     * Chooses the branch in run; fixed at construction.
     */
    val taskId: Int

    /**
     * target and payload are untyped so that one class can serve every branch; each branch casts
     * them, using nullable casts where null may pass through.
     */
    val target: Any?

    val payload: Any?

    constructor(taskId: Int, target: Any?, payload: Any?) {
        this.taskId = taskId
        this.target = target
        this.payload = payload
    }

    override fun run() {
        when (taskId) {
            // Reposts itself: each run posts a new task 0 onto the callback's view with the same
            // payload, so the cycle repeats until that view has no renderCallback.
            0 -> {
                val view = target as GLTextureView
                val callback = view.renderCallback
                if (callback != null) {
                    val textureView = (callback as TextureRenderCallback).view as GLTextureView
                    textureView.post(DelegatingRunnable(0, textureView, payload as FrameRequest?))
                }
                return
            }
            1 -> {
                (target as ResourcesCompat.FontCallback).c(payload as Typeface?)
                return
            }
            2 -> {
                target as DispatchQueue
                payload as Runnable
                throw NullPointerException()
            }
            // The table array is copied before use, and the loop runs while holding the lock on
            // tracker.j, the same object it iterates, so each remaining observer's wrapper
            // receives the copy rather than the caller's array.
            3 -> {
                val client = target as MultiInstanceInvalidationClient
                val tables = payload as Array<String>
                val tracker = client.b
                val tableNames = Arrays.copyOf(tables, tables.size)
                synchronized(tracker.j) {
                    for ((observer, wrapper) in tracker.j as Iterable<Map.Entry<InvalidationTracker.Observer, InvalidationTracker.ObserverWrapper>>) {
                        // The client's own observer is skipped.
                        if (observer !is `MultiInstanceInvalidationClient$1`) {
                            wrapper.b(tableNames)
                        }
                    }
                }
                return
            }
            4 -> {
                target as QueryInterceptorDatabase
                payload as String
                throw NullPointerException()
            }
            // executor.a() runs in finally, so it happens whether or not command throws; an
            // exception from command still propagates afterwards.
            5 -> {
                val command = target as Runnable
                val executor = payload as TransactionExecutor
                try {
                    command.run()
                } finally {
                    executor.a()
                }
                return
            }
            6 -> {
                target as WindowAreaControllerImpl.RearDisplaySessionConsumer
                payload as WindowAreaSession
                throw NullPointerException()
            }
            // Cancellation passes one way only: when the wrapper's s reports cancelled, the
            // payload future is cancelled with interruption allowed; otherwise run does nothing.
            7 -> {
                if ((target as WorkerWrapper).s.isCancelled) {
                    (payload as ResultFuture).cancel(true)
                }
                return
            }
            // Each listener receives tracker.e, read once per listener, in list order.
            8 -> {
                val listeners = target as List<ConstraintListener<Any?>>
                val tracker = payload as ConstraintTracker<*>
                for (listener in listeners) {
                    listener.a(tracker.e)
                }
                return
            }
            // If b is not cancelled, the result of getForegroundInfoAsync on f is handed to the
            // future through k; otherwise the future is cancelled with interruption allowed.
            9 -> {
                target as WorkForegroundRunnable
                val cancelled = target.b.isCancelled
                val future = payload as SettableFuture<Any?>
                if (!cancelled) {
                    future.k(target.f.getForegroundInfoAsync())
                } else {
                    future.cancel(true)
                }
                return
            }
            // The single event is wrapped in a list for sendEvents. When CrashReporter.isTracked
            // returns true for a sender class, that sender's step is skipped. A send failure is
            // reported against RemoteEventSender, and a failure elsewhere in the outer block is
            // reported against OnDeviceEventSender.
            10 -> {
                val applicationId = target as String
                val event = payload as com.facebook.appevents.e
                if (!CrashReporter.isTracked(OnDeviceEventSender::class.java)) {
                    try {
                        val appEvents = listOf(event)
                        if (!CrashReporter.isTracked(RemoteEventSender::class.java)) {
                            try {
                                RemoteEventSender.sendEvents(EventType.CUSTOM_APP_EVENTS, applicationId, appEvents)
                            } catch (error: Throwable) {
                                CrashReporter.reportCrash(RemoteEventSender::class.java, error)
                            }
                        }
                    } catch (error: Throwable) {
                        CrashReporter.reportCrash(OnDeviceEventSender::class.java, error)
                    }
                }
                return
            }
            11 -> {
                Store.a(target as Int?, payload as String?)
                return
            }
            // A slot accepts one sink: a second call finds sink no longer EMPTY and throws. The
            // handler and sink are swapped under the slot's lock, and the pending handler is then
            // called outside it with the new sink. If no handler was pending, handler!! throws
            // NullPointerException after the sink is already stored.
            12 -> {
                val slot = target as ProviderSlot
                val sink = payload as EventSink
                if (slot.sink !== ProviderSlot.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(slot) {
                    val pending = slot.handler
                    slot.handler = null
                    slot.sink = sink
                    pending
                }
                handler!!.onAvailable(sink)
                return
            }
            // Under the set's lock, a sink is queued in pendingSinks while values is still null.
            // Once values exists, the sink's current value is fetched with get and added directly,
            // still inside the lock.
            13 -> {
                val set = target as ProviderSet
                val sink = payload as EventSink
                synchronized(set) {
                    if (set.values == null) {
                        set.pendingSinks.add(sink)
                    } else {
                        set.values!!.add(sink.get())
                    }
                }
                return
            }
            // From here on each branch forwards target and payload to a static method of an SDK
            // class; both casts are nullable, so null passes through and only a non-null value of
            // the wrong type fails.
            14 -> {
                ApsAdViewImpl.b(target as ApsAdViewImpl?, payload as String?)
                return
            }
            15 -> {
                com.applovin.impl.adview.a_2.n(target as com.applovin.impl.adview.a_2?, payload as AppLovinAd?)
                return
            }
            16 -> {
                com.applovin.impl.adview.a_2.a(target as com.applovin.impl.adview.a_2?, payload as MotionEvent?)
                return
            }
            17 -> {
                com.applovin.impl.adview.a_2.t(target as com.applovin.impl.adview.a_2?, payload as WebView?)
                return
            }
            18 -> {
                AppLovinAdServiceImpl.a(target as AppLovinAdServiceImpl?, payload as n9_2?)
                return
            }
            19 -> {
                com.applovin.impl.sdk.g.j(target as com.applovin.impl.sdk.g?, payload as View?)
                return
            }
            20 -> {
                com.applovin.impl.sdk.j.d(target as com.applovin.impl.sdk.j?, payload as Activity?)
                return
            }
            21 -> {
                com.applovin.impl.sdk.j.c(target as com.applovin.impl.sdk.j?, payload as String?)
                return
            }
            22 -> {
                k.t(target as k?, payload as AppLovinSdkInitializationConfiguration?)
                return
            }
            23 -> {
                l.a(target as l?, payload as AppLovinBidTokenCollectionListener?)
                return
            }
            24 -> {
                m_2.a(target as m_2?, payload as AppLovinBidTokenCollectionListener?)
                return
            }
            25 -> {
                com.applovin.impl.sdk.nativeAd.b_2.e(target as com.applovin.impl.sdk.nativeAd.b_2?, payload as AppLovinNativeAdImpl?)
                return
            }
            26 -> {
                q_2.a(target as q_2?, payload as Long?)
                return
            }
            27 -> {
                w_2.e(target as w_2?, payload as GetTopicsRequest?)
                return
            }
            28 -> {
                w_2.c(target as w_2?, payload as String?)
                return
            }
            else -> {
                w_2.d(target as w_2?, payload as List<*>?)
                return
            }
        }
    }
}
