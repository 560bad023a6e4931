/*
 * Packs many unrelated roles into one class. The integer b picks the role an instance plays, and
 * the four untyped slots c, d, f and g_3 hold that role's state. Each constructor sets b and fills
 * the slots with the objects its role needs. The methods cast the slots back to those types, so
 * calling a method on an instance built for another role fails with a ClassCastException or a null
 * dereference. Roles include a request deduplicator keyed by cache key, a serial task chain on an
 * executor, an AES-GCM store keyed in the Android keystore, a view-pool registry, view binding for
 * layout, accessibility, focus and visibility, web-view open actions, media load-event forwarding
 * and ad-cap counting over daily and hourly windows. Interface callbacks shared by several roles,
 * such as zzb(result) and zza(error), branch on b.
 */
package com.google.firebase.messaging

import analytics.AnalyticsEventLogger
import analytics.AnalyticsEventReceiver
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.IBinder
import android.security.keystore.KeyGenParameterSpec
import android.security.keystore.KeyProperties
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.util.Pair
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.collection.ArrayMap
import androidx.collection.SimpleArrayMap
import androidx.core.view.ViewCompat
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.ViewUpdateAction as AccessibilityModeCallback
import binders.BaseBinderCallback
import app.ui.SwitchFunction1 as BindingCallback
import binders.DivActionBinder
import binders.FocusBackgroundCallback
import binders.FocusChangeListener
import binders.NextFocusCallback
import binders.SelectorCallback
import binders.ViewPropertyCallback
import binders.ViewUpdateCallback
import binding.BindingContext
import common.utils.SharedHelpers as ResultContinuation
import cn.thinkingdata.analytics.TDWebAppInterface
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import cn.thinkingdata.analytics.q_2
import com.facebook.applinks.b_2
import com.google.android.gms.ads.AdFormat
import com.google.android.gms.ads.internal.client.zza
import com.google.android.gms.ads.internal.client.zzay
import com.google.android.gms.ads.internal.client.zzba
import com.google.android.gms.ads.internal.overlay.zzc
import com.google.android.gms.ads.internal.util.client.zzm
import com.google.android.gms.ads.internal.util.zze
import com.google.android.gms.ads.internal.zzu
import com.google.android.gms.dynamic.ObjectWrapper
import com.google.android.gms.internal.ads.d3_2
import com.google.android.gms.internal.ads.i5_2
import com.google.android.gms.internal.ads.j5_2
import com.google.android.gms.internal.ads.w5_2
import com.google.android.gms.internal.ads.zzaqq
import com.google.android.gms.internal.ads.zzaqv
import com.google.android.gms.internal.ads.zzare
import com.google.android.gms.internal.ads.zzarq
import com.google.android.gms.internal.ads.zzauz
import com.google.android.gms.internal.ads.zzavl
import com.google.android.gms.internal.ads.zzbfm
import com.google.android.gms.internal.ads.zzblo
import com.google.android.gms.internal.ads.zzbmb
import com.google.android.gms.internal.ads.zzbok
import com.google.android.gms.internal.ads.zzbox
import com.google.android.gms.internal.ads.zzbep
import com.google.android.gms.internal.ads.zzbpn
import com.google.android.gms.internal.ads.zzbpu
import com.google.android.gms.internal.ads.zzbql
import com.google.android.gms.internal.ads.zzbte
import com.google.android.gms.internal.ads.zzccn
import com.google.android.gms.internal.ads.zzccr
import com.google.android.gms.internal.ads.zzchd
import com.google.android.gms.internal.ads.zzchl
import com.google.android.gms.internal.ads.zzcin
import com.google.android.gms.internal.ads.zzcqd
import com.google.android.gms.internal.ads.zzczy
import com.google.android.gms.internal.ads.zzdad
import com.google.android.gms.internal.ads.zzdjo
import com.google.android.gms.internal.ads.zzdjp
import com.google.android.gms.internal.ads.zzdqs
import com.google.android.gms.internal.ads.zzefz
import com.google.android.gms.internal.ads.zzegb
import com.google.android.gms.internal.ads.zzfgt
import com.google.android.gms.internal.ads.zzfgw
import com.google.android.gms.internal.ads.zzfoe
import com.google.android.gms.internal.ads.zzfre
import com.google.android.gms.internal.ads.zzfrh
import com.google.android.gms.internal.ads.zzftf
import com.google.android.gms.internal.ads.zzfth
import com.google.android.gms.internal.ads.zzgd
import com.google.android.gms.internal.ads.zzgfp
import com.google.android.gms.internal.ads.zzhac
import com.google.android.gms.internal.ads.zzso
import com.google.android.gms.internal.ads.zzsp
import com.google.android.gms.internal.ads.zzuw
import com.google.android.gms.internal.ads.zzvf
import com.google.android.gms.internal.ads.zzvk
import com.google.android.gms.internal.ads.zzvo
import com.google.android.gms.internal.ads.zzvx
import com.google.android.gms.internal.ads.zzvy
import com.google.android.gms.internal.ads.zzxr
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.protobuf.e2_2
import com.google.protobuf.i2_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.n1_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.b0_2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.f2
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.g2_2
import com.yandex.div.core.view2.Div2View
import com.yandex.div.core.view2.divs.widgets.DivPagerView
import com.yandex.div.core.view2.divs.widgets.DivSelectView
import compare.DivComparator
import component.DivResolver
import core.CustomViewAdapter
import db.AccessibilityBinder
import decryption.DecryptionSpec
import divmodel.DivMode as AccessibilityMode
import divmodel.AccessibilityType
import divmodel.Background
import divmodel.Border
import divmodel.ConstraintSize
import divmodel.DivBase
import divmodel.HorizontalAlignment
import divmodel.SelectInput
import divmodel.Size
import divmodel.TransitionTrigger
import divmodel.VerticalAlignment
import divmodel.Visibility
import divmodel.WrapContentSize
import encryption.EncryptionSpec
import errors.ErrorCollector
import expression.ExpressionResolver
import exprcheck.ExpressionChecks
import extensions.ExtensionController
import focus.FocusBinder
import java.io.ByteArrayInputStream
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.net.URISyntaxException
import java.security.InvalidAlgorithmParameterException
import java.security.InvalidKeyException
import java.security.KeyStore
import java.security.KeyStoreException
import java.security.NoSuchAlgorithmException
import java.security.NoSuchProviderException
import java.security.SecureRandom
import java.security.UnrecoverableKeyException
import java.security.cert.CertificateException
import java.util.ArrayDeque
import java.util.Objects
import java.util.UUID
import java.util.concurrent.BlockingQueue
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import java.util.concurrent.Executor
import java.util.concurrent.ExecutorService
import java.util.concurrent.TimeUnit
import javax.crypto.Cipher
import javax.crypto.CipherInputStream
import javax.crypto.CipherOutputStream
import javax.crypto.KeyGenerator
import javax.crypto.NoSuchPaddingException
import javax.crypto.SecretKey
import javax.crypto.spec.GCMParameterSpec
import kotlin.jvm.internal.Ref.ObjectRef as o0_2
import observers.DivObservers
import org.json.JSONObject
import profiling.SessionProfiler
import providers.DivBinderProvider
import res.Ids
import kotlinx.coroutines.CoroutineScope as Scope
import kotlinx.coroutines.cancel
import task.DispatchRunnable as ExecutorRunnable
import subscribers.ExpressionSubscriber
import support.BackgroundBinder
import app.dispatch2.Dispatcher as CallableContinuation
import transition.PendingTransition
import transition.TransitionHandler
import transition.TransitionRunner
import transition.VisibilityChange
import ui.TooltipController
import variables.StringVariableCallbacks
import variables.VariableBinder
import video.VideoViewMapper
import viewpool.FactoryHolder
import viewpool.ViewCreator
import viewpool.ViewFactory
import viewpool.ViewPool
import viewpool.ViewPoolProfiler
import widgets.DivHolderView

class p_2 : StringVariableCallbacks, q_2, d3_2, zzgfp, zzccr, zzdjp, zzfrh, zzvy, zzsp,
    com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.o_2, ViewPool, AnalyticsEventReceiver, AnalyticsEventLogger {

    // Selects which of the merged behaviours this instance provides.
    @JvmField
    val b: Int

    /**
     * First role slot. For type 9 it is the map from cache key to waiting requests, for 29 the
     * executor, for 27 the pool profiler and for 21 the placement id. For the encryption role it
     * is the SecretKey that i() stores. For the reflective collector methods it is the target
     * object.
     */
    @JvmField
    var c: Any? = null

    /**
     * Second role slot. For type 29 it is the tail Task of the chain, and for 18 the event
     * dispatcher that K() may replace. For 21 it is the daily limit. In the encryption role it is
     * the EncryptionSpec that g() tests before encrypting. z() caches its permission result here.
     */
    @JvmField
    var d: Any? = null

    /**
     * Third role slot. For types 28 and 29 it is the lock object, and for 18 the second dispatcher
     * that K() may replace. For 21 it is the hourly limit. In the encryption role it is the
     * DecryptionSpec that h() tests. y() caches its permission result here.
     */
    @JvmField
    var f: Any? = null

    /**
     * Fourth role slot. For type 27 it is the factory map, which is also the pool's lock, and for
     * 28 the latch that logEvent awaits. For 26 it is the key spec that i() uses. In many other
     * roles it is the handler or helper that the role delegates to.
     */
    @JvmField
    var g_3: Any? = null

    /**
     * Generic constructor. The first argument lands in g_3, not c, unlike the positional
     * constructors that take the type last. The Boolean argument is not stored.
     */
    constructor(type: Int, first: Any?, second: Any?, third: Any?, fourth: Any?, ignoredMarker: Boolean) {
        b = type
        g_3 = first
        c = second
        d = third
        f = fourth
    }

    /**
     * Sets only the type and leaves every slot null, so the role's methods must fill or tolerate
     * them.
     */
    constructor(type: Int, ignoredMarker: Boolean) {
        b = type
    }

    /**
     * Open-action role (type 10). zzb(result) reads the params from d, the ad web view from f and
     * the action name from c, and dispatches through the handler in g_3.
     */
    constructor(handler: zzbmb, params: Map<*, *>?, adWebView: zza?, action: String?) {
        b = 10
        d = params
        f = adWebView
        c = action
        g_3 = handler
    }

    /**
     * Type 12 role. zzb(result) passes the parsed map to the handler together with the paths and
     * name. zza(error) logs the uri held in f.
     */
    constructor(handler: zzchl, paths: List<*>?, name: String?, uri: Uri?) {
        b = 12
        d = paths
        c = name
        f = uri
        g_3 = handler
    }

    /**
     * Adapter-show role (type 14) used by zza(flag, context, zzczy). The ordinal of the format in
     * f picks the adapter call. g_3 starts null, so the post-show step there is skipped unless g_3
     * is set later.
     */
    constructor(adConfig: zzfgt?, adapter: zzbte?, adFormat: AdFormat?) {
        b = 14
        g_3 = null
        c = adConfig
        d = adapter
        f = adFormat
    }

    /**
     * Media event wrapper (type 18). d and f start as dispatchers that the helper creates with a
     * null period id, and K() swaps them when an event for another period arrives.
     */
    constructor(helper: zzuw, tag: Any?) {
        b = 18
        g_3 = helper
        d = helper.zze(null)
        f = helper.zzc(null)
        c = tag
    }

    /**
     * Keeps the given flags in d and allocates two fresh BooleanArrays, both sized by the
     * track-group count zzc.
     */
    constructor(trackGroups: zzxr, flags: BooleanArray?) {
        b = 19
        c = trackGroups
        d = flags
        val count = trackGroups.zzc
        f = BooleanArray(count)
        g_3 = BooleanArray(count)
    }

    /**
     * Positional constructor with the type given last. g_3 stays null.
     */
    constructor(first: Any?, second: Any?, third: Any?, type: Int) {
        b = type
        c = first
        d = second
        f = third
    }

    /**
     * Like the three-object positional constructor, but also fills g_3.
     */
    constructor(first: Any?, second: Any?, third: Any?, fourth: Any?, type: Int) {
        b = type
        c = first
        d = second
        f = third
        g_3 = fourth
    }

    /**
     * Request deduplicator (type 9). c starts as an empty map that F() and C() share. The cache is
     * stored in d, the network queue in f and the delivery in g_3.
     */
    constructor(cache: zzaqq?, queue: BlockingQueue<*>?, delivery: zzaqv?) {
        b = 9
        c = HashMap<String, MutableList<zzare<*>>?>()
        g_3 = delivery
        d = cache
        f = queue
    }

    /**
     * Ad-cap role (type 21). d and f start null, which means no daily or hourly limit is set, so
     * n() returns null until they are assigned.
     */
    constructor(placementId: String, adCapDao: com.moloco.sdk.internal.db.f_2) {
        b = 21
        c = placementId
        d = null
        f = null
        g_3 = adCapDao
    }

    /**
     * Type 23 role. The first list goes to c, which p() consumes once. g_3 takes the tracker
     * returned by g2_2.a().
     */
    constructor(first: List<*>?, second: List<*>?, third: List<*>?) {
        b = 23
        val vastTracker: f2 = g2_2.a()
        c = first
        d = second
        f = third
        g_3 = vastTracker
    }

    /**
     * View pool (type 27). The ArrayMap in g_3 maps a tag to its FactoryHolder and is also the
     * lock that register, obtain and changeCapacity synchronise on.
     */
    constructor(profiler: ViewPoolProfiler?, sessionProfiler: SessionProfiler, viewCreator: ViewCreator) {
        b = 27
        c = profiler
        d = sessionProfiler
        f = viewCreator
        g_3 = ArrayMap<String, FactoryHolder>(0)
    }

    /**
     * Type 6 role. c holds the base binder, and the resolver, variable binder and error collectors
     * go to d, f and g_3.
     */
    constructor(
        baseBinder: p_2,
        typefaceResolver: DivResolver,
        variableBinder: VariableBinder,
        errorCollectors: com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.ui.r_2,
    ) {
        b = 6
        c = baseBinder
        d = typefaceResolver
        f = variableBinder
        g_3 = errorCollectors
    }

    /**
     * Type 4 role. c holds the base binder, and the custom view adapter, extension controller and
     * binder provider go to d, f and g_3.
     */
    constructor(
        baseBinder: p_2,
        divCustomViewAdapter: CustomViewAdapter,
        extensionController: ExtensionController,
        divBinder: DivBinderProvider,
    ) {
        b = 4
        c = baseBinder
        d = divCustomViewAdapter
        f = extensionController
        g_3 = divBinder
    }

    constructor(
        baseBinder: p_2,
        variableBinder: VariableBinder,
        divActionBinder: DivActionBinder,
        videoViewMapper: VideoViewMapper,
        executorService: ExecutorService,
    ) {
        // Type 7 role. c holds the base binder, d the variable binder, f the video view mapper and
        // g_3 the executor service.
        b = 7
        c = baseBinder
        d = variableBinder
        f = videoViewMapper
        g_3 = executorService
    }

    constructor(
        divBackgroundBinder: BackgroundBinder,
        tooltipController: TooltipController,
        divFocusBinder: FocusBinder,
        divAccessibilityBinder: AccessibilityBinder,
    ) {
        // Base binder role (type 3) used by t(), q(), k() and r(). c is the background binder, f
        // the focus binder and g_3 the accessibility binder. The tooltip controller sits in d.
        b = 3
        c = divBackgroundBinder
        d = tooltipController
        f = divFocusBinder
        g_3 = divAccessibilityBinder
    }

    /**
     * Blocking event logger (type 28). f is a fresh lock object, c the delegate that receives
     * events and d the time unit for the wait in logEvent.
     */
    constructor(logger: BackgroundBinder?, timeUnit: TimeUnit?) {
        b = 28
        f = Any()
        c = logger
        d = timeUnit
    }

    /**
     * Serial task chain (type 29). d starts as an already completed task, so the first A or B call
     * runs as soon as the executor picks it up. f is the lock that guards d. A DispatchRunnable
     * that holds this instance is submitted to the executor before the constructor returns.
     */
    constructor(executor: Executor) {
        b = 29
        d = Tasks.forResult<Any?>(null)
        f = Any()
        g_3 = ThreadLocal<Any?>()
        c = executor
        executor.execute(ExecutorRunnable(this, 14))
    }

    /**
     * Type 20 role. d starts as an empty string, and the log, log context and transport go to c, f
     * and g_3.
     */
    constructor(log: e2_2?, logContext: i2_2?, eventTransport: Any?) {
        b = 20
        c = log
        d = ""
        f = logContext
        g_3 = eventTransport
    }

    constructor(type: Int) {
        b = type
        // Type 2 starts with an empty list in f and an empty string in c. Type 26 builds the
        // keystore key spec. Any other type, including the 0 that v() creates, gets an empty
        // ArrayDeque in g_3.
        when (type) {
            2 -> {
                d = null
                f = ArrayList<Any?>()
                g_3 = null
                c = ""
            }
            26 -> {
                c = null
                BackgroundBinder.log("%s : create specs", "KeyGeneratorSpecCreator")
                // AES key spec under a fixed alias, usable for both encryption and decryption, in
                // GCM mode with no padding. Randomized encryption is turned off so the keystore
                // accepts the IV that g() supplies itself. With that requirement on, initialising
                // encryption with a caller-chosen IV is rejected.
                g_3 = KeyGenParameterSpec.Builder(
                    "dtx_ignite_service_storage",
                    KeyProperties.PURPOSE_ENCRYPT or KeyProperties.PURPOSE_DECRYPT
                ).setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                    .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                    .setRandomizedEncryptionRequired(false)
                    .build()
            }
            else -> {
                c = null
                d = null
                f = null
                g_3 = ArrayDeque<Any?>()
            }
        }
    }

    private fun D(error: Throwable) {}

    private fun E(error: Throwable) {}

    /**
     * Appends a callable to the serial chain. The returned task runs after the current tail on the
     * executor in c. The stored tail becomes a further continuation through ResultContinuation, so
     * the next call waits on that continuation rather than directly on the returned task. Holding
     * f makes the read and replacement of d one step, so two concurrent callers cannot chain onto
     * the same tail and run in parallel.
     */
    fun A(callable: Callable<*>): Task<*> {
        synchronized(f!!) {
            val task = (d as Task<Any?>).continueWith(c as Executor, CallableContinuation(callable, 5))
            val resultContinuation = ResultContinuation(18)
            d = task.continueWith(c as Executor, resultContinuation)
            return task
        }
    }

    /**
     * Same as A, but for a callable that itself yields a Task. With continueWithTask the returned
     * task completes only when that inner task does, so later chained work also waits for it.
     */
    fun B(callable: Callable<*>): Task<*> {
        synchronized(f!!) {
            val task = (d as Task<Any?>).continueWithTask(c as Executor, CallableContinuation(callable, 5) as com.google.android.gms.tasks.Continuation<Any?, Task<Any?>>)
            val resultContinuation = ResultContinuation(18)
            d = task.continueWith(c as Executor, resultContinuation)
            return task
        }
    }

    /**
     * Called when the in-flight request for a cache key has finished. It removes the key's waiting
     * list. If requests are parked there, it promotes the first one: the rest go back under the
     * key and the promoted request goes onto the network queue in f. A null or empty list leaves
     * the key removed, so the next F() for it counts as new. Example: waiting [r2, r3] leads to r2
     * being queued and the key mapping to [r3].
     */
    @Synchronized
    fun C(request: zzare<*>) {
        val waitingRequests = c as HashMap<String, MutableList<zzare<*>>?>
        val cacheKey = request.zzj()
        val waiting = waitingRequests.remove(cacheKey)
        if (waiting != null && !waiting.isEmpty()) {
            if (zzarq.zzb) {
                zzarq.zzd("%d waiting requests for cacheKey=%s; resend to network", waiting.size, cacheKey)
            }
            val nextRequest = waiting.removeAt(0)
            (c as HashMap<String, MutableList<zzare<*>>?>).put(cacheKey, waiting)
            // Hands this object to the promoted request, exactly as F() does for a fresh request.
            nextRequest.zzu(this)
            try {
                (f as BlockingQueue<zzare<*>>).put(nextRequest)
            } catch (e: InterruptedException) {
                zzarq.zzb("Couldn't add request to queue. %s", e.toString())
                // Catching InterruptedException clears the thread's interrupt flag, so the flag is
                // set again before zzb() is called on the cache in d.
                Thread.currentThread().interrupt()
                (d as zzaqq).zzb()
            }
        }
    }

    /**
     * Returns true when the request was parked behind an in-flight request with the same cache
     * key, and false when it becomes the in-flight request and the caller should send it. After
     * the first request the key maps to null. The list is created on the first duplicate.
     */
    @Synchronized
    fun F(request: zzare<*>): Boolean {
        val waitingRequests = c as HashMap<String, MutableList<zzare<*>>?>
        val cacheKey = request.zzj()
        // A request with the same cache key is already in flight: queue this one behind it.
        if (waitingRequests.containsKey(cacheKey)) {
            var stagedRequests = (c as HashMap<String, MutableList<zzare<*>>?>).get(cacheKey)
            if (stagedRequests == null) {
                stagedRequests = ArrayList()
            }
            request.zzm("waiting-for-response")
            stagedRequests.add(request)
            (c as HashMap<String, MutableList<zzare<*>>?>).put(cacheKey, stagedRequests)
            if (zzarq.zzb) {
                zzarq.zza("Request for cacheKey=%s is in flight, putting on hold.", cacheKey)
            }
            return true
        }
        (c as HashMap<String, MutableList<zzare<*>>?>).put(cacheKey, null)
        request.zzu(this)
        if (zzarq.zzb) {
            zzarq.zza("new request, sending to network %s", cacheKey)
        }
        return false
    }

    // Calls into the reflectively loaded signal collector held in c.
    @Synchronized
    @Throws(zzftf::class)
    fun H(): Int {
        try {
            // Looks up a no-argument method by name on the object in c and invokes it. Any
            // failure, including a missing method or a result that is not an Int, is rethrown as
            // zzftf with code 2006.
            return c!!.javaClass.getDeclaredMethod("lcs").invoke(c) as Int
        } catch (e: Exception) {
            throw zzftf(2006, e)
        }
    }

    /**
     * Passes the start and end media times of the load data, with the tag and period, to the
     * helper's zzx. The input object is returned when its times still equal the values read at the
     * start. Otherwise a new zzvk is built that keeps the first two fields and carries those
     * values.
     */
    fun I(loadData: zzvk, mediaPeriodId: zzvo?): zzvk {
        val startTime = loadData.zzc
        val helper = g_3 as zzuw
        val tag = c
        helper.zzx(tag, startTime, mediaPeriodId)
        val endTime = loadData.zzd
        helper.zzx(tag, endTime, mediaPeriodId)
        if (startTime == loadData.zzc && endTime == loadData.zzd) {
            return loadData
        }
        return zzvk(1, loadData.zza, loadData.zzb, 0, null, startTime, endTime)
    }

    /**
     * Invokes the collector's close method by reflection and reports the elapsed milliseconds to
     * the logger in g_3 under 3001. Any failure is rethrown as zzftf 2003, and no timing is
     * reported in that case.
     */
    @Synchronized
    @Throws(zzftf::class)
    fun J() {
        try {
            val start = System.currentTimeMillis()
            c!!.javaClass.getDeclaredMethod("close").invoke(c)
            (g_3 as zzfre).zzd(3001, System.currentTimeMillis() - start)
        } catch (e: Exception) {
            throw zzftf(2003, e)
        }
    }

    /**
     * Decides whether an event for mediaPeriodId should be forwarded, and refreshes the
     * dispatchers before it is. A non-null id that the helper maps to null returns false, and the
     * caller drops the event. A null id passes through as null. The dispatchers in d and f are
     * replaced only when their stored period differs from the mapped one, so repeated events for
     * one period reuse them.
     */
    fun K(mediaPeriodId: zzvo?): Boolean {
        val tag = c
        val helper = g_3 as zzuw
        val childPeriodId: zzvo?
        if (mediaPeriodId != null) {
            childPeriodId = helper.zzy(tag, mediaPeriodId)
            if (childPeriodId == null) {
                return false
            }
        } else {
            childPeriodId = null
        }
        helper.zzw(tag, 0)
        val eventDispatcher = d as zzvx
        if (!zzgd.zzG(eventDispatcher.zzb, childPeriodId)) {
            d = helper.zzf(0, childPeriodId)
        }
        val drmDispatcher = f as zzso
        if (!zzgd.zzG(drmDispatcher.zzb, childPeriodId)) {
            f = helper.zzd(0, childPeriodId)
        }
        return true
    }

    @Synchronized
    @Throws(zzftf::class)
    fun L(): Boolean {
        try {
            // Invokes the collector's init method by reflection and casts its result to Boolean.
            // Failures are rethrown as zzftf 2001.
            return c!!.javaClass.getDeclaredMethod("init").invoke(c) as Boolean
        } catch (e: Exception) {
            throw zzftf(2001, e)
        }
    }

    @Synchronized
    fun N(params: Map<*, *>?): ByteArray? {
        val start = System.currentTimeMillis()
        try {
            // Calls xss with null as the first map and params as the second. On failure it reports
            // code 2007 with the elapsed time and the exception, then returns null, which M turns
            // into a null string.
            return c!!.javaClass.getDeclaredMethod("xss", Map::class.java, Map::class.java)
                .invoke(c, null, params) as ByteArray?
        } catch (e: Exception) {
            (g_3 as zzfre).zzc(2007, System.currentTimeMillis() - start, e)
            return null
        }
    }

    /**
     * Throws NoSuchElementException for an unregistered tag. The capacity change happens under the
     * same map lock that register uses.
     */
    override fun changeCapacity(capacity: Int, tag: String) {
        synchronized(g_3 as ArrayMap<*, *>) {
            val holder = (g_3 as SimpleArrayMap<String, FactoryHolder>).get(tag)
                ?: throw NoSuchElementException("Factory is not registered")
            holder.capacity = capacity
        }
    }

    override fun onEvent(bundle: Bundle?, name: String?) {
        // With no latch set, meaning no logEvent is waiting, every event is ignored. Otherwise
        // only the event named _ae releases the wait.
        val latch = (g_3 as CountDownLatch?) ?: return
        if ("_ae" == name) {
            latch.countDown()
        }
    }

    /**
     * Looks the holder up under the lock but calls obtainView outside it, so a slow view factory
     * does not block registration or other lookups.
     */
    override fun obtain(tag: String): View {
        val holder: FactoryHolder
        synchronized(g_3 as ArrayMap<*, *>) {
            holder = (g_3 as SimpleArrayMap<String, FactoryHolder>).get(tag)
                ?: throw NoSuchElementException("Factory is not registered")
        }
        return holder.obtainView()
    }

    /**
     * Shows the text of the option whose evaluated value equals the new variable value. No match
     * logs an error and clears the text. Several matches log an error and the first one wins. The
     * option text falls back to its value expression when absent. Example: option values a, b, a
     * with input a shows the first a option and logs the multiple-options error.
     */
    override fun onVariableChanged(value: Any?) {
        val stringValue = value as String
        val resolver = g_3 as ExpressionResolver
        val matches = (c as SelectInput).options.asSequence()
            .filter { option -> option.value.evaluate(resolver) == stringValue }
            .iterator()
        val errorCollector = f as ErrorCollector
        val text: CharSequence
        if (!matches.hasNext()) {
            errorCollector.logError(Throwable("No option found with value = \"$stringValue\""))
            text = ""
        } else {
            val option = matches.next()
            if (matches.hasNext()) {
                errorCollector.logError(Throwable("Multiple options found with value = \"$stringValue\", selecting first one"))
            }
            text = (option.text ?: option.value).evaluate(resolver) as CharSequence
        }
        (d as DivSelectView).setText(text)
    }

    /**
     * Tears down in a fixed order. It removes the ad id from n1_2.a when one is set, destroys the
     * two held renderers, then cancels the coroutine scope. The slots hold ObjectRef boxes, so
     * nulling element is visible to everything sharing the same box, and a second destroy() finds
     * nothing left to release.
     */
    override fun destroy() {
        val adId = c as Int?
        if (adId != null) {
            n1_2.a.remove(adId)
        }
        val mraidRef = d as o0_2<Any?>
        (mraidRef.element as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.t?)?.destroy()
        mraidRef.element = null
        val staticRef = f as o0_2<Any?>
        (staticRef.element as com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.d_2?)?.destroy()
        staticRef.element = null
        val scopeRef = g_3 as o0_2<Any?>
        val scope = scopeRef.element as Scope?
        if (scope != null) {
            scope.cancel(null)
        }
        scopeRef.element = null
    }

    /**
     * The first registration wins. A second register for the same tag is ignored without error and
     * keeps the old factory and capacity. Each new holder receives the profilers and view creator
     * from c, d and f.
     */
    override fun register(tag: String, factory: ViewFactory, capacity: Int) {
        synchronized(g_3 as ArrayMap<*, *>) {
            val factories = g_3 as ArrayMap<String, FactoryHolder>
            if (!factories.containsKey(tag)) {
                factories.put(
                    tag,
                    FactoryHolder(tag, c as ViewPoolProfiler?, d as SessionProfiler, factory, f as ViewCreator, capacity)
                )
            }
        }
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Encrypts text with the keystore key in c, using a fresh 12-byte IV and a 128-bit
     * authentication tag. It returns the Base64 IV and the Base64 ciphertext as a pair. It returns
     * null until i() has set d. A new IV is needed on every call, because reusing an IV with the
     * same GCM key breaks confidentiality. The caller must keep the IV to decrypt later.
     */
    fun g(toEncrypt: String): Pair<String, String>? {
        if ((d as EncryptionSpec?) == null) {
            return null
        }
        val secretKey = c as SecretKey
        val initialisationVector = SecureRandom().generateSeed(12)
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, GCMParameterSpec(128, initialisationVector))
        val outputStream = ByteArrayOutputStream()
        val cipherOutputStream = CipherOutputStream(outputStream, cipher)
        cipherOutputStream.write(toEncrypt.toByteArray(charset("UTF-8")))
        // Closing the cipher stream finishes the cipher, which writes the final block and the GCM
        // tag. Reading the buffer before this would lose the tail.
        cipherOutputStream.close()
        val encryptedBytes = outputStream.toByteArray()
        outputStream.close()
        // Base64.DEFAULT output may contain line breaks; h() decodes with the same flag, so the
        // round trip matches.
        val encoded = Base64.encodeToString(encryptedBytes, Base64.DEFAULT)
        return Pair(Base64.encodeToString(initialisationVector, Base64.DEFAULT), encoded)
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        InvalidKeyException::class,
        NoSuchAlgorithmException::class,
        NoSuchPaddingException::class
    )
    /**
     * Reverses g(). The caller passes the Base64 ciphertext and the raw IV bytes, which come from
     * decoding g's first value. It returns null until i() has set f. The plaintext is read one
     * byte at a time into a list, copied into an array and decoded as UTF-8.
     */
    fun h(toDecrypt: String, initialisationVector: ByteArray): String? {
        if ((f as DecryptionSpec?) == null) {
            return null
        }
        val secretKey = c as SecretKey
        val cipher = Cipher.getInstance("AES/GCM/NoPadding")
        cipher.init(Cipher.DECRYPT_MODE, secretKey, GCMParameterSpec(128, initialisationVector))
        val bytes = Base64.decode(toDecrypt, Base64.DEFAULT)
        val inputStream = ByteArrayInputStream(bytes)
        val cipherInputStream = CipherInputStream(inputStream, cipher)
        val result = ArrayList<Byte>()
        while (true) {
            val nextByte = cipherInputStream.read()
            if (nextByte == -1) {
                break
            }
            result.add(nextByte.toByte())
        }
        val bytified = ByteArray(result.size)
        for (index in result.indices) {
            bytified[index] = result[index]
        }
        return String(bytified, charset("UTF-8"))
    }

    @Throws(
        IOException::class,
        InvalidAlgorithmParameterException::class,
        KeyStoreException::class,
        NoSuchAlgorithmException::class,
        NoSuchProviderException::class,
        UnrecoverableKeyException::class,
        CertificateException::class
    )
    /**
     * Must run before g() or h() can return data. It opens the Android keystore and, if the alias
     * is missing, generates an AES key there using the spec in g_3. It then loads the key and sets
     * c, d and f. If the loaded entry is not a SecretKey, the slots stay unset and g() and h()
     * keep returning null.
     */
    fun i() {
        BackgroundBinder.log("%s : init", "EncryptionManager")
        val keyStore = KeyStore.getInstance("AndroidKeyStore")
        keyStore.load(null)
        if (!keyStore.containsAlias("dtx_ignite_service_storage")) {
            val keyGenerator = KeyGenerator.getInstance(KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore")
            keyGenerator.init(g_3 as KeyGenParameterSpec?)
            keyGenerator.generateKey()
        }
        val key = keyStore.getKey("dtx_ignite_service_storage", null)
        if (key is SecretKey) {
            c = key
            d = EncryptionSpec(15)
            f = DecryptionSpec(15)
        }
    }

    /**
     * Logs through the delegate in c, then blocks until onEvent sees _ae or the 500-unit timeout
     * in d runs out. The latch is created before logging so that a receiver event arriving at once
     * is not missed, and it is reset to null afterwards. The f lock serialises callers, so only
     * one latch exists at a time.
     */
    override fun logEvent(bundle: Bundle?) {
        synchronized(f!!) {
            Objects.toString(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            g_3 = CountDownLatch(1)
            (c as BackgroundBinder).logEvent(bundle)
            Log.isLoggable("FirebaseCrashlytics", 2)
            try {
                if ((g_3 as CountDownLatch).await(500, d as TimeUnit)) {
                    Log.isLoggable("FirebaseCrashlytics", 2)
                }
            } catch (e: InterruptedException) {
                // Stop waiting for the event receiver.
            }
            g_3 = null
        }
    }

    /**
     * Applies an accessibility mode limited by the parent's mode recorded in divView.E. Ordinals
     * map to ranks 0 to 2, 1 to 1 and 2 to 0, and a child may not outrank its parent. Example:
     * parent ordinal 1 (rank 1) and child ordinal 0 (rank 2) give the child the parent's mode, and
     * applyMode receives true. Without a recorded parent mode, the requested or default mode
     * applies as given. Nothing happens while the binder is disabled.
     */
    fun k(view: View, divView: Div2View, div: DivBase, mode: AccessibilityMode?) {
        val binder = g_3 as AccessibilityBinder
        if (binder.enabled) {
            val parent = view.parent as? View
            var parentMode: AccessibilityMode? = null
            if (parent != null) {
                parentMode = divView.E.get(parent) as AccessibilityMode?
            }
            if (parentMode != null) {
                var newMode: AccessibilityMode = mode ?: AccessibilityBinder.defaultMode(div)
                val parentWeight = when (parentMode.ordinal) {
                    0 -> 2
                    1 -> 1
                    2 -> 0
                    else -> throw NoWhenBranchMatchedException()
                }
                val newWeight = when (newMode.ordinal) {
                    0 -> 2
                    1 -> 1
                    2 -> 0
                    else -> throw NoWhenBranchMatchedException()
                }
                if (parentWeight < newWeight) {
                    newMode = parentMode
                }
                AccessibilityBinder.applyMode(view, newMode, divView, parentMode == newMode)
            } else {
                AccessibilityBinder.applyMode(view, mode ?: AccessibilityBinder.defaultMode(div), divView, false)
            }
        }
    }

    override fun setValueUpdater(valueUpdater: (String) -> Unit) {
        (d as DivSelectView).setValueUpdater(valueUpdater)
    }

    /**
     * Returns the remaining allowance. Each set limit minus its count is clamped at zero. With
     * both limits set the smaller result wins, with one set that one is returned, and with neither
     * it returns null. Counts come from u(), so expired windows read as zero. Example: daily limit
     * 10 with 7 used and hourly limit 2 with 1 used give min(3, 1) = 1.
     */
    suspend fun n(): Int? {
        val snapshot = u()
        val dailyCount = snapshot.b
        val dailyLimit = d as Int?
        var remainingDaily = (dailyLimit ?: 0) - dailyCount
        if (remainingDaily < 0) {
            remainingDaily = 0
        }
        val hourlyLimit = f as Int?
        var remainingHourly = 0
        val hourlyDifference = (hourlyLimit ?: 0) - snapshot.d
        if (hourlyDifference >= 0) {
            remainingHourly = hourlyDifference
        }
        val currentDailyLimit = d as Int?
        return if (hourlyLimit != null && currentDailyLimit != null) {
            Math.min(remainingDaily, remainingHourly)
        } else if (currentDailyLimit != null) {
            remainingDaily
        } else if (hourlyLimit != null) {
            remainingHourly
        } else {
            null
        }
    }

    /**
     * Passes the URLs in c, with the tracker in g_3, to b0_2.f, then clears c so that a later call
     * does nothing.
     */
    fun p() {
        val urls = c as List<*>?
        if (urls != null) {
            b0_2.f(g_3 as f2, urls, null, 14)
            c = null
        }
    }

    override fun process(sdk: ThinkingAnalyticsSDK) {
        // Acts only for the SDK whose token equals c. It sets field a on d, then passes the stored
        // data in f and the SDK to trackFromH5.
        if (sdk.token.equals(c as String?)) {
            (d as cn.thinkingdata.analytics.j).a = true
            (g_3 as TDWebAppInterface).trackFromH5(f as String?, sdk)
        }
    }

    /**
     * Binds the normal and focused backgrounds. It returns early when both lists match the old div
     * element by element and the drawable equals the view's current background. Without focus
     * backgrounds it binds the default background. Otherwise it binds both sets. Observers are
     * added only when some background is not constant, so static backgrounds add no subscriptions.
     * A null list counts as empty for comparison but is passed as given to the binder.
     */
    fun q(
        view: View,
        context: BindingContext,
        div: DivBase,
        oldDiv: DivBase?,
        subscriber: ExpressionSubscriber,
        drawable: Drawable?
    ) {
        val backgrounds: List<Background>? = div.getBackground()
        val oldBackgrounds: List<Background>? = oldDiv?.getBackground()
        val focusBackgrounds: List<Background>? = div.getFocus()?.backgrounds
        val oldFocusBackgrounds: List<Background>? = oldDiv?.getFocus()?.backgrounds
        val binder = c as BackgroundBinder
        if (focusBackgrounds == null) {
            val newList = backgrounds ?: emptyList()
            val oldList = oldBackgrounds ?: emptyList()
            val currentBackground = BackgroundBinder.currentBackground(view)
            if (newList.size == oldList.size
                && newList.indices.all { DivComparator.backgroundEqual(newList[it], oldList[it]) }
                && drawable == currentBackground
            ) {
                return
            }
            binder.bindDefaultBackground(drawable, view, backgrounds, context)
            if (newList.any { !DivComparator.backgroundConstant(it) }) {
                val callback = BindingCallback(binder, view, context, drawable, backgrounds, 0)
                BackgroundBinder.observeBackgrounds(backgrounds, context.resolver, subscriber, callback)
            }
        } else {
            val newList = backgrounds ?: emptyList()
            val oldList = oldBackgrounds ?: emptyList()
            val oldFocusList = oldFocusBackgrounds ?: emptyList()
            val currentBackground = BackgroundBinder.currentBackground(view)
            if (newList.size == oldList.size
                && newList.indices.all { DivComparator.backgroundEqual(newList[it], oldList[it]) }
                && focusBackgrounds.size == oldFocusList.size
                && focusBackgrounds.indices.all { DivComparator.backgroundEqual(focusBackgrounds[it], oldFocusList[it]) }
                && drawable == currentBackground
            ) {
                return
            }
            binder.bindFocusedBackground(view, context, drawable, backgrounds, focusBackgrounds)
            if (newList.any { !DivComparator.backgroundConstant(it) }
                || focusBackgrounds.any { !DivComparator.backgroundConstant(it) }
            ) {
                val callback = FocusBackgroundCallback(binder, view, context, drawable, backgrounds, focusBackgrounds, 0)
                val resolver = context.resolver
                BackgroundBinder.observeBackgrounds(backgrounds, resolver, subscriber, callback)
                BackgroundBinder.observeBackgrounds(focusBackgrounds, resolver, subscriber, callback)
            }
        }
    }

    /**
     * Applies width, height, margins and alignment, each only when it differs from oldDiv, and
     * subscribes only for values that are not constant. A view without layout params first gets
     * match-parent width and wrap-content height, so the setters that follow have params to
     * change. Wrap-content minimum and maximum constraints come from x() and w().
     */
    fun r(view: View, div: DivBase, oldDiv: DivBase?, resolver: ExpressionResolver, subscriber: ExpressionSubscriber) {
        if (view.layoutParams == null) {
            view.layoutParams = ViewGroup.MarginLayoutParams(-1, -2)
        }
        val width = div.getWidth()
        if (!DivComparator.sizeEqual(width, oldDiv?.getWidth())) {
            b_2.u(view, resolver, div)
            b_2.j(view, b_2.V(div.getWidth(), resolver))
            b_2.q(view, x(div.getWidth()), resolver)
            b_2.o(view, w(div.getWidth()), resolver)
            if (!DivComparator.sizeConstant(div.getWidth())) {
                DivObservers.observeSize(subscriber, div.getWidth(), resolver, BaseBinderCallback(view, div, resolver, this, 2))
            }
        }
        if (!DivComparator.sizeEqual(div.getHeight(), oldDiv?.getHeight())) {
            b_2.i(view, resolver, div)
            b_2.t(view, b_2.V(div.getHeight(), resolver))
            b_2.p(view, x(div.getHeight()), resolver)
            b_2.n(view, w(div.getHeight()), resolver)
            if (!DivComparator.sizeConstant(div.getHeight())) {
                DivObservers.observeSize(subscriber, div.getHeight(), resolver, BaseBinderCallback(view, div, resolver, this, 1))
            }
        }
        if (!DivComparator.insetsEqual(div.getMargins(), oldDiv?.getMargins())) {
            b_2.m(view, div.getMargins(), resolver)
            if (!DivComparator.insetsConstant(div.getMargins())) {
                DivObservers.observeInsets(subscriber, div.getMargins(), resolver, ViewUpdateCallback(view, div, resolver, 1))
            }
        }
        if (!ExpressionChecks.areEqual(div.getAlignmentHorizontal(), oldDiv?.getAlignmentHorizontal())
            || !ExpressionChecks.areEqual(div.getAlignmentVertical(), oldDiv?.getAlignmentVertical())
        ) {
            // A missing alignment evaluates to null for that axis, and b_2.e receives the pair as
            // it stands.
            val horizontal = div.getAlignmentHorizontal()?.evaluate(resolver) as HorizontalAlignment?
            val vertical = div.getAlignmentVertical()?.evaluate(resolver) as VerticalAlignment?
            b_2.e(view, horizontal, vertical)
            if (!ExpressionChecks.isConstantOrNull(div.getAlignmentHorizontal())
                || !ExpressionChecks.isConstantOrNull(div.getAlignmentVertical())
            ) {
                val callback = ViewUpdateCallback(view, div, resolver, 0)
                subscriber.addSubscription(div.getAlignmentHorizontal()?.observe(resolver, callback))
                subscriber.addSubscription(div.getAlignmentVertical()?.observe(resolver, callback))
            }
        }
    }

    /**
     * Binds a div to its view. It first releases the holder's old bindings and records the div and
     * context. It then applies id, layout, accessibility, alpha, backgrounds, border, paddings,
     * focus order, focus actions, visibility, transform and tooltips. Most steps compare with
     * oldDiv and skip unchanged properties. A null oldDiv makes every step apply. Subscriptions go
     * to the subscriber obtained for this view. The view must implement DivHolderView, or the cast
     * fails.
     */
    fun t(context: BindingContext, view: View, div: DivBase, oldDiv: DivBase?) {
        val resolver = context.resolver
        val holder = view as DivHolderView
        holder.releaseBindings()
        holder.setDiv(div)
        holder.setBindingContext(context)
        val subscriber: ExpressionSubscriber = com.facebook.appevents.g.p(view)
        if (Build.VERSION.SDK_INT >= 26) {
            retrofit2.b_2.p(view)
        }
        // When the ids match, the tag and view id from the earlier bind are kept.
        val sameId = div.getId() == oldDiv?.getId()
        val divView = context.divView
        if (!sameId) {
            val viewId = divView.`getViewComponent$div_release`().g().getViewId(div.getId())
            val id = div.getId()
            view.tag = id
            view.id = viewId
        }
        r(view, div, oldDiv, resolver, subscriber)

        val accessibility = div.getAccessibility()
        var type = AccessibilityType.AUTO
        val accessibilityBinder = g_3 as AccessibilityBinder
        // When neither div carries accessibility data, the mode is still derived from the parent
        // and the type is reset to AUTO.
        if (accessibility == null && oldDiv?.getAccessibility() == null) {
            k(view, divView, div, null)
            accessibilityBinder.applyType(view, div, type, resolver)
        } else {
            // The type is reapplied on a first bind or when it changed. A missing type falls back
            // to AUTO.
            if (oldDiv == null || accessibility?.type != oldDiv.getAccessibility()?.type) {
                val newType = accessibility?.type
                if (newType != null) {
                    type = newType
                }
                accessibilityBinder.applyType(view, div, type, resolver)
            }
            val oldAccessibility = oldDiv?.getAccessibility()
            if (!ExpressionChecks.areEqual(accessibility?.description, oldAccessibility?.description)
                || !ExpressionChecks.areEqual(accessibility?.hint, oldAccessibility?.hint)
            ) {
                // The content description joins description and hint with a newline. Either one
                // alone is used as it is, and both null clears it. Example: Play and Double tap
                // become Play, newline, Double tap.
                var description = accessibility?.description?.evaluate(resolver) as String?
                val hint = accessibility?.hint?.evaluate(resolver) as String?
                if (description == null) {
                    description = hint
                } else if (hint != null) {
                    description = description + "\n" + hint
                }
                view.contentDescription = description
                if (!ExpressionChecks.isConstantOrNull(accessibility?.description)
                    || !ExpressionChecks.isConstantOrNull(accessibility?.hint)
                ) {
                    val callback = BaseBinderCallback(this, view, div, resolver)
                    subscriber.addSubscription(accessibility?.description?.observe(resolver, callback))
                    subscriber.addSubscription(accessibility?.hint?.observe(resolver, callback))
                }
            }
            // The mode is evaluated and applied on every bind, even when it is unchanged, because
            // the parent's mode may have changed.
            val mode = accessibility?.mode?.evaluate(resolver) as AccessibilityMode?
            k(view, divView, div, mode)
            if (!ExpressionChecks.isConstantOrNull(accessibility?.mode)) {
                subscriber.addSubscription(
                    accessibility?.mode?.observe(resolver, AccessibilityModeCallback(this, view, divView, div, 0))
                )
            }
            if (!ExpressionChecks.areEqual(accessibility?.stateDescription, oldAccessibility?.stateDescription)) {
                val stateDescription = accessibility?.stateDescription?.evaluate(resolver) as String?
                ViewCompat.setStateDescription(view, stateDescription)
                if (!ExpressionChecks.isConstantOrNull(accessibility?.stateDescription)) {
                    subscriber.addSubscription(
                        accessibility?.stateDescription?.observe(resolver, SelectorCallback(0, this, view))
                    )
                }
            }
        }

        if (!ExpressionChecks.areEqual(div.getAlpha(), oldDiv?.getAlpha())) {
            val alpha = (div.getAlpha().evaluate(resolver) as Number).toDouble()
            view.alpha = alpha.toFloat()
            if (!ExpressionChecks.isConstant(div.getAlpha())) {
                subscriber.addSubscription(div.getAlpha().observe(resolver, ViewPropertyCallback(view, 1)))
            }
        }
        // Passing a null drawable means q compares against and binds with no extra drawable.
        q(view, context, div, oldDiv, subscriber, null)

        val focusBorder: Border? = div.getFocus()?.border
        val border: Border? = div.getBorder()
        val focusBinder = f as FocusBinder
        // Uses the focus border only when one exists, b_2.a0 is false for it and the view
        // currently has focus. Otherwise it uses the plain border.
        val appliedBorder = if (focusBorder == null || b_2.a0(focusBorder) || !view.isFocused) border else focusBorder
        FocusBinder.applyBorder(view, context.resolver, appliedBorder)
        val borderListener = view.onFocusChangeListener as? FocusChangeListener
        // A single listener carries both the borders and the focus actions. It is removed only
        // when it has no actions and no usable focus border. Otherwise a new listener takes the
        // new borders and copies any existing actions, so this step does not lose them.
        if (borderListener != null || !b_2.a0(focusBorder)) {
            if (borderListener != null && borderListener.focusActions == null
                && borderListener.blurActions == null && b_2.a0(focusBorder)
            ) {
                view.onFocusChangeListener = null
            } else {
                val newListener = FocusChangeListener(focusBinder, context)
                newListener.focusBorder = focusBorder
                newListener.blurredBorder = border
                if (borderListener != null) {
                    val focusActions = borderListener.focusActions
                    val blurActions = borderListener.blurActions
                    newListener.focusActions = focusActions
                    newListener.blurActions = blurActions
                }
                view.onFocusChangeListener = newListener
            }
        }
        s(view, div, oldDiv, resolver, subscriber)

        // Each direction's id string is turned into a view id by the provider. The last
        // NextFocusCallback argument picks the direction: 0 forward, 1 left, 2 right, 3 up and 4
        // down.
        val idProvider = divView.`getViewComponent$div_release`().g()
        val forwardId = div.getFocus()?.nextFocusIds?.forward
        val oldForwardId = oldDiv?.getFocus()?.nextFocusIds?.forward
        if (!ExpressionChecks.areEqual(forwardId, oldForwardId)) {
            view.nextFocusForwardId = idProvider.getViewId(forwardId?.evaluate(resolver) as String?)
            if (!ExpressionChecks.isConstantOrNull(forwardId)) {
                subscriber.addSubscription(forwardId?.observe(resolver, NextFocusCallback(view, idProvider, 0)))
            }
        }
        val leftId = div.getFocus()?.nextFocusIds?.left
        val oldLeftId = oldDiv?.getFocus()?.nextFocusIds?.left
        if (!ExpressionChecks.areEqual(leftId, oldLeftId)) {
            view.nextFocusLeftId = idProvider.getViewId(leftId?.evaluate(resolver) as String?)
            if (!ExpressionChecks.isConstantOrNull(leftId)) {
                subscriber.addSubscription(leftId?.observe(resolver, NextFocusCallback(view, idProvider, 1)))
            }
        }
        val rightId = div.getFocus()?.nextFocusIds?.right
        val oldRightId = oldDiv?.getFocus()?.nextFocusIds?.right
        if (!ExpressionChecks.areEqual(rightId, oldRightId)) {
            view.nextFocusRightId = idProvider.getViewId(rightId?.evaluate(resolver) as String?)
            if (!ExpressionChecks.isConstantOrNull(rightId)) {
                subscriber.addSubscription(rightId?.observe(resolver, NextFocusCallback(view, idProvider, 2)))
            }
        }
        val upId = div.getFocus()?.nextFocusIds?.up
        val oldUpId = oldDiv?.getFocus()?.nextFocusIds?.up
        if (!ExpressionChecks.areEqual(upId, oldUpId)) {
            view.nextFocusUpId = idProvider.getViewId(upId?.evaluate(resolver) as String?)
            if (!ExpressionChecks.isConstantOrNull(upId)) {
                subscriber.addSubscription(upId?.observe(resolver, NextFocusCallback(view, idProvider, 3)))
            }
        }
        val downId = div.getFocus()?.nextFocusIds?.down
        val oldDownId = oldDiv?.getFocus()?.nextFocusIds?.down
        if (!ExpressionChecks.areEqual(downId, oldDownId)) {
            view.nextFocusDownId = idProvider.getViewId(downId?.evaluate(resolver) as String?)
            if (!ExpressionChecks.isConstantOrNull(downId)) {
                subscriber.addSubscription(downId?.observe(resolver, NextFocusCallback(view, idProvider, 4)))
            }
        }

        val onFocus = div.getFocus()?.onFocus
        val onBlur = div.getFocus()?.onBlur
        val actionListener = view.onFocusChangeListener as? FocusChangeListener
        // Mirror of the border step. The listener is removed when it has no focus border and s_2.h
        // holds for the actions. Otherwise a new listener keeps the previous borders and takes the
        // new actions.
        if (actionListener != null || !com.moloco.sdk.internal.publisher.s_2.h(onFocus, onBlur)) {
            if (actionListener != null && actionListener.focusBorder == null
                && com.moloco.sdk.internal.publisher.s_2.h(onFocus, onBlur)
            ) {
                view.onFocusChangeListener = null
            } else {
                val newListener = FocusChangeListener(focusBinder, context)
                if (actionListener != null) {
                    val previousFocusBorder = actionListener.focusBorder
                    val previousBlurredBorder = actionListener.blurredBorder
                    newListener.focusBorder = previousFocusBorder
                    newListener.blurredBorder = previousBlurredBorder
                }
                newListener.focusActions = onFocus
                newListener.blurActions = onBlur
                view.onFocusChangeListener = newListener
            }
        }

        if (!ExpressionChecks.areEqual(div.getVisibility(), oldDiv?.getVisibility())) {
            // Passes oldDiv == null so that a first bind never animates the view out.
            m(view, divView, div, resolver, oldDiv == null)
            if (!ExpressionChecks.isConstant(div.getVisibility())) {
                subscriber.addSubscription(
                    div.getVisibility().observe(resolver, BindingCallback(this, view, divView, div, resolver, 1))
                )
            }
        }

        val transform = div.getTransform()
        val oldTransform = oldDiv?.getTransform()
        // Runs only when either div has a transform and rotation or either pivot changed.
        // Observers are added only when some of them are not constant.
        if ((transform != null || oldTransform != null)
            && (!ExpressionChecks.areEqual(transform?.rotation, oldTransform?.rotation)
                || !DivComparator.pivotEqual(transform?.pivotX, oldTransform?.pivotX)
                || !DivComparator.pivotEqual(transform?.pivotY, oldTransform?.pivotY))
        ) {
            b_2.s(view, div.getTransform(), resolver)
            val currentTransform = div.getTransform()
            if (currentTransform != null
                && (!ExpressionChecks.isConstantOrNull(currentTransform.rotation)
                    || !DivComparator.pivotConstant(currentTransform.pivotX)
                    || !DivComparator.pivotConstant(currentTransform.pivotY))
            ) {
                val observedTransform = div.getTransform()
                val callback = ViewUpdateCallback(view, div, resolver, 3)
                if (observedTransform != null) {
                    subscriber.addSubscription(observedTransform.rotation?.observe(resolver, callback))
                    DivObservers.observePivot(subscriber, observedTransform.pivotX, resolver, callback)
                    DivObservers.observePivot(subscriber, observedTransform.pivotY, resolver, callback)
                }
            }
        }

        val tooltips = div.getTooltips()
        if (tooltips != null) {
            view.setTag(Ids.div_tooltips_tag, tooltips)
        }
        // While accessibility binding is off, focusability depends only on whether the div has a
        // focus section.
        if (!accessibilityBinder.enabled) {
            view.isFocusable = div.getFocus() != null
        }
    }

    /**
     * Reads the stored counts for the placement in c. A missing record yields an empty one. Each
     * window whose start lies in the future, or is at least its length in the past, has its count
     * zeroed and its start cleared. Example: an hourly start 3,700,000 ms ago gives 3,600,000 −
     * 3,700,000 < 0, so the hourly count reads 0, while the daily one stays if its day is still
     * running.
     */
    suspend fun u(): com.moloco.sdk.internal.db.b_2 {
        val snapshot = (g_3 as com.moloco.sdk.internal.db.f_2).f(c as String)
            ?: return com.moloco.sdk.internal.db.b_2(c as String)
        val currentTimeMillis = System.currentTimeMillis()
        var dailyStart: Long? = snapshot.c
        val dailyCount: Int
        if (dailyStart != null && (dailyStart > currentTimeMillis || 86400000L - (currentTimeMillis - dailyStart) <= 0L)) {
            dailyCount = 0
            dailyStart = null
        } else {
            dailyCount = snapshot.b
        }
        var hourlyStart: Long? = snapshot.e
        val hourlyCount: Int
        if (hourlyStart != null && (hourlyStart > currentTimeMillis || 3600000L - (currentTimeMillis - hourlyStart) <= 0L)) {
            hourlyCount = 0
            hourlyStart = null
        } else {
            hourlyCount = snapshot.d
        }
        return com.moloco.sdk.internal.db.b_2(c as String, dailyCount, dailyStart, hourlyCount, hourlyStart)
    }

    /**
     * Checks ACCESS_NETWORK_STATE once and caches the result in f. The value 0 is
     * PackageManager.PERMISSION_GRANTED.
     */
    fun y(context: Context): Boolean {
        if ((f as Boolean?) == null) {
            f = context.checkCallingOrSelfPermission("android.permission.ACCESS_NETWORK_STATE") == 0
        }
        if (!(f as Boolean)) {
            Log.isLoggable("FirebaseMessaging", 3)
        }
        return f as Boolean
    }

    /**
     * Same caching pattern as y, for WAKE_LOCK, stored in d.
     */
    fun z(context: Context): Boolean {
        if ((d as Boolean?) == null) {
            d = context.checkCallingOrSelfPermission("android.permission.WAKE_LOCK") == 0
        }
        if (!(d as Boolean)) {
            Log.isLoggable("FirebaseMessaging", 3)
        }
        return d as Boolean
    }

    @Synchronized
    override fun zza(context: Context, requestKey: String?, clickSignal: String?, view: View?, activity: Activity?): String? {
        // Takes a params map from zzfth.zza, tags it with f=c and adds the context, click signal,
        // view and activity. It then runs N and encodes the bytes with M. A failed call yields
        // null.
        val params = (f as zzfth).zza()
        params.put("f", "c")
        params.put("ctx", context)
        params.put("cs", clickSignal)
        params.put("aid", null)
        params.put("view", view)
        params.put("act", activity)
        return M(N(params))
    }

    override fun zzae(windowIndex: Int, mediaPeriodId: zzvo?, loadData: zzvk) {
        // Forwards the event only when K accepts its period, with the times passed through I. The
        // four callbacks below follow the same pattern.
        if (K(mediaPeriodId)) {
            (d as zzvx).zzc(I(loadData, mediaPeriodId))
        }
    }

    override fun zzaf(windowIndex: Int, mediaPeriodId: zzvo?, loadInfo: zzvf, loadData: zzvk) {
        if (K(mediaPeriodId)) {
            (d as zzvx).zzd(loadInfo, I(loadData, mediaPeriodId))
        }
    }

    override fun zzag(windowIndex: Int, mediaPeriodId: zzvo?, loadInfo: zzvf, loadData: zzvk) {
        if (K(mediaPeriodId)) {
            (d as zzvx).zze(loadInfo, I(loadData, mediaPeriodId))
        }
    }

    override fun zzah(
        windowIndex: Int,
        mediaPeriodId: zzvo?,
        loadInfo: zzvf,
        loadData: zzvk,
        error: IOException,
        wasCanceled: Boolean
    ) {
        if (K(mediaPeriodId)) {
            (d as zzvx).zzf(loadInfo, I(loadData, mediaPeriodId), error, wasCanceled)
        }
    }

    override fun zzai(windowIndex: Int, mediaPeriodId: zzvo?, loadInfo: zzvf, loadData: zzvk) {
        if (K(mediaPeriodId)) {
            (d as zzvx).zzg(loadInfo, I(loadData, mediaPeriodId))
        }
    }

    @Synchronized
    override fun zzb(context: Context, requestKey: String?, view: View?, activity: Activity?): String? {
        // Same flow as the click signal, but with the map from zzc, the tag f=v and no click
        // signal.
        val params = (f as zzfth).zzc()
        params.put("f", "v")
        params.put("ctx", context)
        params.put("aid", null)
        params.put("view", view)
        params.put("act", activity)
        return M(N(params))
    }

    @Synchronized
    override fun zzc(context: Context, requestKey: String?): String? {
        // Same flow with the map from zzb and the tag f=q. Only the context is added.
        val params = (f as zzfth).zzb()
        params.put("f", "q")
        params.put("ctx", context)
        params.put("aid", null)
        return M(N(params))
    }

    @Synchronized
    @Throws(zzftf::class)
    override fun zzd(requestKey: String?, event: MotionEvent?) {
        // Passes he a map holding a fresh Throwable, a null aid and the motion event. The timing
        // is reported under 3003, and failures are rethrown as zzftf 2005.
        try {
            val start = System.currentTimeMillis()
            val args = arrayOfNulls<Any>(1)
            val params = HashMap<String, Any?>()
            args[0] = params
            params.put("t", Throwable())
            params.put("aid", null)
            params.put("evt", event)
            c!!.javaClass.getDeclaredMethod("he", Map::class.java).invoke(c, *args)
            (g_3 as zzfre).zzd(3003, System.currentTimeMillis() - start)
        } catch (e: Exception) {
            throw zzftf(2005, e)
        }
    }

    /**
     * Shared success callback. Type 10 handles open actions, 12 forwards parsed params, 13
     * configures a web view, and every other type handles a resolved URL.
     */
    override fun zzb(result: Any?) {
        when (b) {
            10 -> {
                // The result is the resolved URL. It is added to params under u only when flag
                // zzkb is on.
                var url = result as String?
                val reportUrl = zzba.zzc().zza(zzbep.zzkb) as Boolean
                val params = d as MutableMap<String, String?>
                if (reportUrl) {
                    params.put("u", url)
                }
                val handler = g_3 as zzbmb
                val adWebView = f as zza
                val webView = adWebView as zzchd
                val adConfig: zzfgt? = webView.zzD()
                val adResponse: zzfgw? = webView.zzR()
                var useCustomTabs = false
                val zzaj: Boolean
                val responseId: String
                // The config flag and response id are taken only when both objects exist.
                // Otherwise they default to false and an empty string.
                if (adConfig != null && adResponse != null) {
                    responseId = adResponse.zzb
                    zzaj = adConfig.zzaj
                } else {
                    zzaj = false
                    responseId = ""
                }
                // Client JS stays on unless flag zzkK is on and params carry sc equal to 0.
                var useClientJs = !((zzba.zzc().zza(zzbep.zzkK) as Boolean) && params.containsKey("sc")
                    && (params.get("sc") as String) == "0")
                val isIgnoredClick = (zzba.zzc().zza(zzbep.zzmH) as Boolean) && params.containsKey("ig_cl")
                    && (params.get("ig_cl") as String) == "true"
                val action = c as String?
                if ("expand".equals(action, ignoreCase = true)) {
                    if (webView.zzaF()) {
                        zzm.zzj("Cannot expand WebView that is already expanded.")
                    } else {
                        handler.e(false)
                        (adWebView as zzcin).zzaL(zzbmb.zzf(params), zzbmb.zzb(params), useClientJs)
                    }
                } else if ("webapp".equals(action, ignoreCase = true)) {
                    handler.e(false)
                    val allowedOnLockScreen = (zzba.zzc().zza(zzbep.zzlR) as Boolean)
                        && Objects.equals(params.get("is_allowed_for_lock_screen"), "1")
                    if (url != null) {
                        (adWebView as zzcin).zzaN(zzbmb.zzf(params), zzbmb.zzb(params), url, useClientJs, allowedOnLockScreen)
                    } else {
                        (adWebView as zzcin).zzaM(
                            zzbmb.zzf(params), zzbmb.zzb(params), params.get("html"), params.get("baseurl"), useClientJs
                        )
                    }
                } else {
                    // Custom tabs are used only when flag zzeB is on, opt-out flag zzeF is off and
                    // zzbfm.zzg reports support. An empty URL ends with handler.g(7). If handler.f
                    // accepts the click, the method stops there. Otherwise a fresh i5_2 is stored
                    // in handler.g and wrapped as a binder. If tabs were wanted but unsupported,
                    // handler.g(4) runs and the fallback below follows.
                    val isCustomTab = "chrome_custom_tab".equals(action, ignoreCase = true)
                    val attributionManager: zzefz? = handler.e
                    if (isCustomTab) {
                        webView.getContext()
                        if (zzba.zzc().zza(zzbep.zzeB) as Boolean) {
                            if (zzba.zzc().zza(zzbep.zzeF) as Boolean) {
                                zze.zza("User opt out chrome custom tab.")
                            } else {
                                useCustomTabs = true
                            }
                        }
                        val customTabsSupported = zzbfm.zzg(webView.getContext())
                        if (useCustomTabs) {
                            if (customTabsSupported) {
                                handler.e(true)
                                if (TextUtils.isEmpty(url)) {
                                    zzm.zzj("Cannot open browser with null or empty url")
                                    handler.g(7)
                                    return
                                }
                                val uri = Uri.parse(url)
                                val finalUri = zzbmb.b(
                                    zzbmb.a(webView.getContext(), webView.zzI(), uri, webView.zzF(), webView.zzi(), webView.zzS())
                                )
                                if (zzaj && attributionManager != null
                                    && handler.f(adWebView, webView.getContext(), finalUri.toString(), responseId)
                                ) {
                                    return
                                }
                                handler.g = i5_2(handler)
                                val finalUrl = finalUri.toString()
                                val binder: IBinder = ObjectWrapper.wrap(handler.g).asBinder()
                                (adWebView as zzcin).zzaJ(
                                    zzc(null, finalUrl, null, null, null, null, null, null, binder, true),
                                    useClientJs,
                                    isIgnoredClick
                                )
                                return
                            }
                            handler.g(4)
                        }
                        // Fallback for custom-tab requests that did not open as a tab. It adds
                        // package hints and hands off to handler.d.
                        params.put("use_first_package", "true")
                        params.put("use_running_process", "true")
                        handler.d(adWebView, params, zzaj, responseId, useClientJs, isIgnoredClick)
                    } else if ("app".equals(action, ignoreCase = true)
                        && "true".equals(params.get("system_browser"), ignoreCase = true)
                    ) {
                        handler.d(adWebView, params, zzaj, responseId, useClientJs, isIgnoredClick)
                    } else if ("open_app".equals(action, ignoreCase = true)) {
                        // Requires flag zzio. A missing package only logs. An attribution claim
                        // through handler.f takes precedence over launching. A package without a
                        // launch intent does nothing.
                        if (zzba.zzc().zza(zzbep.zzio) as Boolean) {
                            handler.e(true)
                            val packageName = params.get("p")
                            if (packageName == null) {
                                zzm.zzj("Package name missing from open app action.")
                            } else if (!zzaj || attributionManager == null
                                || !handler.f(adWebView, webView.getContext(), packageName, responseId)
                            ) {
                                val packageManager = webView.getContext().packageManager
                                if (packageManager == null) {
                                    zzm.zzj("Cannot get package manager from open app action.")
                                } else {
                                    val launchIntent = packageManager.getLaunchIntentForPackage(packageName)
                                    if (launchIntent != null) {
                                        (adWebView as zzcin).zzaJ(zzc(launchIntent, handler.g), useClientJs, isIgnoredClick)
                                    }
                                }
                            }
                        }
                    } else {
                        // Default path. The intent_url is parsed if present, and a malformed one
                        // logs and leaves the intent null.
                        handler.e(true)
                        val intentUrl = params.get("intent_url")
                        var intent: Intent? = null
                        if (!TextUtils.isEmpty(intentUrl)) {
                            try {
                                intent = Intent.parseUri(intentUrl, 0)
                            } catch (e: URISyntaxException) {
                                zzm.zzh("Error parsing the url: " + intentUrl, e)
                                intent = null
                            }
                        }
                        // Non-empty intent data is rewritten through zzbmb.a and zzbmb.b. Setting
                        // the data alone clears an intent's type, so flag zzip chooses
                        // setDataAndType to keep it.
                        if (intent != null && intent.data != null) {
                            val data = intent.data
                            if (Uri.EMPTY != data) {
                                val uri = zzbmb.b(
                                    zzbmb.a(webView.getContext(), webView.zzI(), data, webView.zzF(), webView.zzi(), webView.zzS())
                                )
                                if (!TextUtils.isEmpty(intent.type)) {
                                    if (zzba.zzc().zza(zzbep.zzip) as Boolean) {
                                        intent.setDataAndType(uri, intent.type)
                                    } else {
                                        intent.data = uri
                                    }
                                } else {
                                    intent.data = uri
                                }
                            }
                        }
                        // Asynchronous opening needs flag zziG, the intent_async action and an
                        // event_id. Its result is reported through j5_2, and client JS is switched
                        // off.
                        val openAsync = (zzba.zzc().zza(zzbep.zziG) as Boolean)
                            && "intent_async".equals(action, ignoreCase = true) && params.containsKey("event_id")
                        val results = HashMap<String?, Boolean>()
                        if (openAsync) {
                            handler.g = j5_2(useClientJs, adWebView, results, params)
                            useClientJs = false
                        }
                        // When attribution claims the click in async mode, the event id is
                        // reported back as opened. Otherwise the intent starts through zzaJ.
                        if (intent != null) {
                            if (zzaj && attributionManager != null
                                && handler.f(adWebView, webView.getContext(), intent.data.toString(), responseId)
                            ) {
                                if (openAsync) {
                                    results.put(params.get("event_id"), true)
                                    (adWebView as zzbok).zzd("openIntentAsync", results)
                                }
                            } else {
                                (adWebView as zzcin).zzaJ(zzc(intent, handler.g), useClientJs, isIgnoredClick)
                            }
                        } else {
                            // Without an intent, the URL is rewritten like the intent data and
                            // opened with the extra fields from params.
                            if (!TextUtils.isEmpty(url)) {
                                val uri = Uri.parse(url)
                                url = zzbmb.b(
                                    zzbmb.a(webView.getContext(), webView.zzI(), uri, webView.zzF(), webView.zzi(), webView.zzS())
                                ).toString()
                            }
                            if (zzaj && attributionManager != null
                                && handler.f(adWebView, webView.getContext(), url, responseId)
                            ) {
                                if (openAsync) {
                                    results.put(params.get("event_id"), true)
                                    (adWebView as zzbok).zzd("openIntentAsync", results)
                                }
                            } else {
                                (adWebView as zzcin).zzaJ(
                                    zzc(
                                        params.get("i"),
                                        url,
                                        params.get("m"),
                                        params.get("p"),
                                        params.get("c"),
                                        params.get("f"),
                                        params.get("e"),
                                        handler.g
                                    ),
                                    useClientJs,
                                    isIgnoredClick
                                )
                            }
                        }
                    }
                }
            }
            12 -> {
                (g_3 as zzchl).c(result as Map<*, *>?, d as List<*>?, c as String?)
            }
            // Attaches the stored config and response to the web view. If flag zzke is on and the
            // view has a client, both client calls receive the fetcher and the signals.
            13 -> {
                val webView = result as zzchd
                webView.zzW(c as zzfgt, d as zzfgw)
                val webViewClient = webView.zzN()
                if ((zzba.zzc().zza(zzbep.zzke) as Boolean) && webViewClient != null) {
                    val signals = g_3 as zzdqs
                    val fetcher = f as zzcqd
                    webViewClient.zzI(fetcher, signals.i, signals.j)
                    webViewClient.zzK(fetcher, signals.i, signals.d)
                }
            }
            else -> {
                // For any other type, the result is a URL for the web view in c.
                val url = result as String
                val webView = c as zzchd
                // Without zzaj in the view's config, the URL goes to the listener. When flag zzka
                // is on and the fetcher in d accepts the URL through zzcqd.zzj, the fetcher
                // handles it instead and the listener is skipped.
                if (!webView.zzD().zzaj) {
                    val useFetcher = zzba.zzc().zza(zzbep.zzka) as Boolean
                    val listener = f as zzfoe
                    if (useFetcher) {
                        val fetcher = d as zzcqd?
                        if (fetcher != null && zzcqd.zzj(url)) {
                            fetcher.zzi(url, listener, zzay.zze())
                            return
                        }
                    }
                    listener.zzc(url, null)
                } else {
                    // With zzaj set, an event with the time, response id, URL and type is sent to
                    // g_3. The type is 2, or 1 when zzA is false and either flag zzgx is off or
                    // config zzT is false.
                    val currentTimeMillis = zzu.zzB().currentTimeMillis()
                    val responseId = webView.zzR().zzb
                    val isAvailable = zzu.zzo().zzA(webView.getContext())
                    var type = 2
                    if (!isAvailable) {
                        if (!(zzba.zzc().zza(zzbep.zzgx) as Boolean) || !webView.zzD().zzT) {
                            type = 1
                        }
                    }
                    (g_3 as zzefz).zzd(zzegb(currentTimeMillis, responseId, url, type))
                }
            }
        }
    }

    /**
     * Registers a pending call under a random UUID through w5_2, then sends the id and the
     * converted args to the engine function named by jsCall.d. Any failure completes the future
     * with the exception, and zzb is called on the reference in finally.
     */
    override fun zza(result: Any?) {
        val engine: zzbox = result as zzbpu
        zze.zza("callJs > getEngine: Promise fulfilled")
        val args = d
        val future = f as zzccn
        val jsCall = g_3 as zzbql
        val reference = c as zzbpn
        try {
            zzu.zzp()
            val id = UUID.randomUUID().toString()
            zzblo.zzo.zzc(id, w5_2(jsCall, reference, future))
            val json = JSONObject()
            json.put("id", id)
            json.put("args", jsCall.b.zzb_4(args))
            engine.zzl(jsCall.d, json)
        } catch (e: Exception) {
            try {
                future.zzd(e)
                zzm.zzh("Unable to invokeJavascript", e)
            } finally {
                reference.zzb()
            }
        }
    }

    override fun zza(error: Throwable) {
        // Type 10 reports the error and type 12 logs the stored uri. Other types ignore it.
        when (b) {
            10 -> zzu.zzo().zzw(error, "OpenGmsgHandler.attributionReportingManager")
            12 -> zzm.zzj("Failed to parse gmsg params for: " + (f as Uri?))
            else -> return
        }
    }

    /**
     * Picks the show call by format ordinal: 1, 2 or 5. Other formats count as not shown and throw
     * zzdjo, as do failures in the cast or the call. After a successful show, g_3.zza() runs only
     * when g_3 is set, flag zzbx is off and the config's zzZ equals 2.
     */
    @Throws(zzdjo::class)
    override fun zza(flag: Boolean, context: Context, zzczy: zzczy) {
        val ordinal: Int
        try {
            ordinal = (f as AdFormat).ordinal
        } catch (e: Throwable) {
            throw zzdjo(e)
        }
        val adapter = d as zzbte
        val shown: Boolean = try {
            when (ordinal) {
                1 -> adapter.zzs(ObjectWrapper.wrap(context))
                2 -> adapter.zzt(ObjectWrapper.wrap(context))
                5 -> adapter.zzr(ObjectWrapper.wrap(context))
                else -> false
            }
        } catch (e: Throwable) {
            throw zzdjo(e)
        }
        if (shown) {
            if ((g_3 as zzdad?) != null) {
                if (!(zzba.zzc().zza(zzbep.zzbx) as Boolean) && (c as zzfgt).zzZ == 2) {
                    (g_3 as zzdad).zza()
                }
            }
            return
        }
        throw zzdjo("Adapter failed to show.")
    }

    companion object {
        /**
         * Instance that v() creates on first use and reuses afterwards.
         */
        @JvmField
        var h_3: p_2? = null

        /**
         * Wraps the bytes in a zzavl built with zzauz.DG and Base64-encodes it. Flags 11 combine
         * URL_SAFE, NO_WRAP and NO_PADDING. Null input returns null.
         */
        @JvmStatic
        fun M(bytes: ByteArray?): String? {
            if (bytes == null) {
                return null
            }
            val builder = zzavl.zza()
            builder.zzb(zzauz.DG)
            builder.zza(zzhac.zzv(bytes, 0, bytes.size))
            return Base64.encodeToString((builder.zzbr() as zzavl).zzaV(), 11)
        }

        /**
         * Applies the div's visibility, animated when possible. Ordinals 0, 1 and 2 map to
         * View.VISIBLE, INVISIBLE and GONE (0, 4 and 8). The current visibility comes from the
         * latest pending, then active, visibility change, so a queued animation counts. Hidden to
         * visible uses the in transition. Visible to hidden uses the out transition unless this is
         * a first bind. Otherwise a recorded change ends running transitions. divView.F() runs on
         * every path.
         */
        @JvmStatic
        fun m(
            view: View,
            divView: Div2View,
            div: DivBase,
            resolver: ExpressionResolver,
            appearedWithoutAnimation: Boolean
        ) {
            val transitionHandler: TransitionHandler = divView.`getDivTransitionHandler$div_release`()
            val visibility = when ((div.getVisibility().evaluate(resolver) as Visibility).ordinal) {
                0 -> 0
                1 -> 4
                2 -> 8
                else -> throw NoWhenBranchMatchedException()
            }
            // Any hidden target cancels a running view animation first.
            if (visibility != 0) {
                view.clearAnimation()
            }
            var currentVisibility = view.visibility
            val triggers = div.getTransitionTriggers()
            var transition: Transition? = null
            if (triggers == null || triggers.contains(TransitionTrigger.VISIBILITY_CHANGE)) {
                val lastChange = TransitionHandler.changesFor(view, transitionHandler.pendingTransitions)
                    .lastOrNull() as VisibilityChange?
                    ?: TransitionHandler.changesFor(view, transitionHandler.activeTransitions)
                        .lastOrNull() as VisibilityChange?
                if (lastChange != null) {
                    currentVisibility = lastChange.visibility
                }
                val divResolver = divView.`getViewComponent$div_release`().b()
                if ((currentVisibility == 4 || currentVisibility == 8) && visibility == 0) {
                    val transitionIn = div.getTransitionIn()
                    if (transitionIn != null) {
                        transition = divResolver.buildTransition(transitionIn, 1, resolver)
                    }
                } else if ((visibility == 4 || visibility == 8) && currentVisibility == 0 && !appearedWithoutAnimation) {
                    val transitionOut = div.getTransitionOut()
                    if (transitionOut != null) {
                        transition = divResolver.buildTransition(transitionOut, 2, resolver)
                    }
                } else if (lastChange != null) {
                    TransitionManager.endTransitions(divView)
                }
                transition?.addTarget(view)
            }
            // A transition is queued with its target visibility. A single runner is posted per
            // batch, guarded by posted. Without a transition the visibility is set directly.
            if (transition != null) {
                val change = VisibilityChange(visibility)
                transitionHandler.pendingTransitions.add(
                    PendingTransition(transition, view, mutableListOf(change), ArrayList())
                )
                if (!transitionHandler.posted) {
                    transitionHandler.posted = true
                    val runner = TransitionRunner(transitionHandler, 0)
                    transitionHandler.host.post(runner)
                }
            } else {
                view.visibility = visibility
            }
            divView.F()
        }

        @JvmStatic
        fun s(view: View, div: DivBase, oldDiv: DivBase?, resolver: ExpressionResolver, subscriber: ExpressionSubscriber) {
            // Pager views skip padding here. Other views apply changed paddings and observe them
            // only when they are not constant.
            if (view !is DivPagerView && !DivComparator.insetsEqual(div.getPaddings(), oldDiv?.getPaddings())) {
                b_2.r(view, div.getPaddings(), resolver)
                if (DivComparator.insetsConstant(div.getPaddings())) {
                    return
                }
                DivObservers.observeInsets(subscriber, div.getPaddings(), resolver, ViewUpdateCallback(view, div, resolver, 2))
            }
        }

        /**
         * Lazily creates the shared instance under the class lock. Type 0 takes the constructor's
         * default branch, so g_3 gets a deque.
         */
        @JvmStatic
        @Synchronized
        fun v(): p_2 {
            var current = h_3
            if (current == null) {
                current = p_2(0)
                h_3 = current
            }
            return current
        }

        /**
         * w returns the maximum constraint and x, below, the minimum constraint of a wrap-content
         * size. Any other size, or a missing constraint, gives null.
         */
        @JvmStatic
        fun w(size: Size): ConstraintSize? = (size as? WrapContentSize)?.value?.maxSize as ConstraintSize?

        @JvmStatic
        fun x(size: Size): ConstraintSize? = (size as? WrapContentSize)?.value?.minSize as ConstraintSize?
    }
}
