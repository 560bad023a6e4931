/*
 * Serves many unrelated callback roles from one class: the constructor fixes an integer kind and
 * fills two untyped slots, primary and secondary, and each interface method casts those slots to
 * the types its role expects. A method therefore only works on an instance built by the matching
 * constructor; on any other instance its cast throws. The roles group into variable lookup with
 * local overrides, task bookkeeping, AppsFlyer conversion handling, chained DNS lookup, image
 * loading and request options, lazy initialization, crash report continuations, analytics and
 * consent plumbing, remote config rollout parsing, and forwarding media source events onto a
 * handler. Slots are filled once at construction, except that getOrCreate fills secondary lazily,
 * zza(zzbp) replaces secondary, and clearReferences empties both.
 */
package app.callbacks

import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.os.HandlerThread
import android.os.IBinder
import android.os.Messenger
import android.os.RemoteException
import android.util.Log
import android.util.Pair

import analytics.AnalyticsEventReceiver as EventReceiver
import assets.AssetSchemeHandler
import analytics.AppsFlyerEventLogger
import binder.BinderCall
import bitmaps.BitmapUtils

import com.applovin.impl.fw
import com.appsflyer.AppsFlyerConversionListener
import com.appsflyer.AppsFlyerLib
import com.google.android.gms.auth.GoogleAuthException
import com.google.android.gms.auth.zzl
import com.google.android.gms.cloudmessaging.zzd
import com.google.android.gms.internal.ads.l6_2
import com.google.android.gms.internal.ads.q0_2
import com.google.android.gms.internal.auth.zze
import com.google.android.gms.internal.consent_sdk.zzav
import com.google.android.gms.internal.consent_sdk.zzaw
import com.google.android.gms.internal.consent_sdk.zzbp
import com.google.android.gms.internal.consent_sdk.zzdp
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

import configerrors.RemoteConfigException
import consent.ConsentComponent
import app.zip.ZipParser
import crashlytics.CrashlyticsController
import app.dispatch.DispatchRunnable
import dns.IpDns
import dns.MultiDns
import resolver.HostResolver as DnsConfig
import dns.DnsCallbacks as DnsListener
import drm.ColoredItem
import events.EventSink
import handlers.SystemHandlerWrapper
import app.ui.ResumeCallback
import imageloading.ColorMesh
import imagerequest.CachePolicy
import imagerequest.ColorMode
import imagerequest.ErrorResult
import imagerequest.ImageRequest
import imagerequest.Options
import images.Cancellable
import images.ImageCallback
import images.ImageLoader
import imageutil.BitmapConfigs
import imageutil.HardwareBitmapLimiter
import imageutil.HardwareBitmapService
import imageutil.HardwareBitmaps
import imageutil.RequestUtils
import imageutil.SystemCallbacks

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.io.IOException
import java.net.InetAddress
import java.net.MalformedURLException
import java.net.UnknownHostException
import java.util.concurrent.Executor
import java.util.concurrent.atomic.AtomicInteger

import loader.RealImageLoader
import app.debug.ImageCacheDebugLog

import media.AnimatedContentKt2
import media.BufferResult
import media.ColorCardContent

import model.CategoryEffectA
import observers.VariableObserver

import okhttp3.Dns

import org.json.JSONException

import playback.ColorSettingsSwitchUpdate
import playback.DrmEventRunnable
import playback.MediaSourceHolder
import playback.MediaSourceList

import remoteconfig.ConfigContainer
import remoteconfig.ConfigFetchCache
import rollouts.ConfigUpdateEvent
import rollouts.RolloutAssignment
import rollouts.RolloutAssignmentBuilder
import settings.Settings
import sizing.Scale
import sizing.Size
import sizing.UndefinedDimension
import app.analytics.AnalyticsRegistry
import subscriptions.Subscription
import tasks.TaskTracker
import thinking.ColorEntry
import app.analytics2.EventTracker

import variables.LocalVariables
import variables.VariableProvider

class TaggedHolder : zzav, BinderCall, SuccessContinuation<Any?, Any?>, Dns, ColorCardContent, ColoredItem, AppsFlyerConversionListener, VariableProvider, OnCompleteListener<Any?>, ImageLoader {
    // Selects which of the roles below this instance serves
    @JvmField val kind: Int
    /**
     * Holds the first role object; its type depends on the constructor used, e.g. a
     * VariableProvider for kind 21, a Context for the AppsFlyer role, or a SystemCallbacks for
     * kind 4.
     */
    @JvmField var primary: Any? = null
    /**
     * Holds the second role object; for kind 29 it caches the value produced by getOrCreate, and
     * for the media callbacks it must be a MediaSourceList.
     */
    @JvmField var secondary: Any? = null

    /**
     * Builds default slot contents for kinds 2, 12 and 27; every other kind stores the boxed value
     * 1 in both slots, so kind 0 yields primary = 1 and secondary = 1.
     */
    constructor(kind: Int) {
        this.kind = kind
        when (kind) {
            2 -> {
                // The DataOutputStream in secondary writes into this buffer in primary, so bytes
                // written through secondary can be read back from primary; the two must stay
                // paired.
                val stream = ByteArrayOutputStream(512)
                this.primary = stream
                this.secondary = DataOutputStream(stream)
            }

            12 -> {
                // Two independent counters, each starting at zero.
                this.primary = AtomicInteger()
                this.secondary = AtomicInteger()
            }

            27 -> {
                this.primary = HashMap<Any?, Any?>()
                this.secondary = null
            }

            else -> {
                val value: Int = 1
                this.primary = value
                this.secondary = value
            }
        }
    }

    /**
     * Stores both objects exactly as given, with no check that they fit the kind.
     */
    constructor(kind: Int, o: Any?, o2: Any?) {
        this.kind = kind
        primary = o
        secondary = o2
    }

    /**
     * Only kind is recorded; both slots start null.
     */
    constructor(kind: Int, b: Boolean) {
        this.kind = kind
    }

    /**
     * The consent role: zza(zzbp) later stores the parameters in secondary, and zzb reads this
     * component from primary.
     */
    constructor(component: ConsentComponent?) {
        this.kind = 6
        this.primary = component
    }

    /**
     * Argument order (value, kind) distinguishes this from the (kind, Boolean) constructor;
     * secondary stays null.
     */
    constructor(o: Any?, kind: Int) {
        this.kind = kind
        this.primary = o
        this.secondary = null
    }

    /**
     * Kind 24 gets a dedicated background thread whose looper backs the object stored in primary,
     * which is built with this instance.
     */
    constructor(config: ColorEntry) {
        this.kind = 24
        this.secondary = config
        val handlerThread = HandlerThread("thinkingData.sdk.saveMessageWorker", 1)
        // The thread must be started before its looper is read, because HandlerThread only has a
        // looper once it runs.
        handlerThread.start()
        this.primary = android.support.v4.media.a_2(this, handlerThread.looper)
    }

    /**
     * Kind 21 pairs a delegate provider with local overrides; getVariable consults the locals
     * first.
     */
    constructor(delegate: VariableProvider, localVariables: LocalVariables) {
        this.kind = 21
        this.primary = delegate
        this.secondary = localVariables
    }

    /**
     * Kind 20 keeps the sink in primary and a freshly created object in secondary.
     */
    constructor(sink: EventSink?) {
        this.kind = 20
        this.secondary = androidx.compose.ui.input.pointer.a_2.s()
        this.primary = sink
    }

    /**
     * Kind 28 wraps the given loader in a ColorMesh and keeps the asset handler list that
     * resolveAssetUrl iterates.
     */
    constructor(providedImageLoader: ImageLoader) {
        this.kind = 28
        this.primary = ColorMesh(providedImageLoader)
        this.secondary = listOf(AssetSchemeHandler())
    }

    /**
     * Kind 25 accepts a binder speaking either the platform messenger interface or the compat one;
     * afterwards exactly one of primary (Messenger) or secondary (compat wrapper) is non-null.
     */
    @Throws(RemoteException::class)
    constructor(binder: IBinder) {
        this.kind = 25
        val interfaceDescriptor = binder.interfaceDescriptor
        if (interfaceDescriptor == "android.os.IMessenger") {
            this.primary = Messenger(binder)
            this.secondary = null
        } else {
            if (interfaceDescriptor != "com.google.android.gms.iid.IMessengerCompat") {
                "Invalid interface descriptor: " + interfaceDescriptor
                // Any other descriptor, including a null one, rejects the binder.
                throw RemoteException()
            }
            this.secondary = zzd(binder)
            this.primary = null
        }
    }

    /**
     * Kind 4 keeps the callbacks for adjustConfig's online check and picks the hardware bitmap
     * service by API level, e.g. API 27 gets a HardwareBitmapLimiter, API 30 gets j(true, false),
     * and API 24 or a blocked device gets j(false, false).
     */
    constructor(imageLoader: RealImageLoader?, callbacks: SystemCallbacks?) {
        this.kind = 4
        this.primary = callbacks
        val sdkInt = Build.VERSION.SDK_INT
        secondary =
            (if (sdkInt >= 26 && !HardwareBitmaps.hardwareBlocked) {
                if (sdkInt != 26 && sdkInt != 27) {
                    cn.thinkingdata.analytics.j(true, false)
                } else {
                    HardwareBitmapLimiter()
                }
            } else {
                cn.thinkingdata.analytics.j(false, false)
            })
    }

    /**
     * Note the crossed order: the first object goes to secondary and the second to primary.
     */
    constructor(o: Any?, o2: Any?, c: Boolean, kind: Int) {
        this.kind = kind
        this.secondary = o
        this.primary = o2
    }

    /**
     * Kind 5 opens the "odt_storage" preferences in private mode (0).
     */
    constructor(context: Context) {
        this.kind = 5
        this.primary = context.getSharedPreferences("odt_storage", 0)
        this.secondary = com.google.firebase.messaging.p_2(26, false)
    }

    /**
     * Kind 29 keeps the initializer that getOrCreate runs on first use.
     */
    constructor(initializer: () -> Any?) {
        this.kind = 29
        this.primary = initializer
    }

    override fun addCallback(callback: ResumeCallback) {
        (primary as VariableProvider).addCallback(callback)
    }

    /**
     * Notifies the locals' request observer with the name before any lookup; a local entry wins,
     * otherwise the delegate answers, e.g. a name present only in the delegate falls through to
     * it.
     */
    override fun getVariable(name: String): CategoryEffectA? {
        val locals = secondary as LocalVariables
        locals.requestObserver.invoke(name)
        val item = locals.variables[name] as CategoryEffectA?
        return item ?: (primary as VariableProvider).getVariable(name)
    }

    /**
     * Subscriptions go straight to the delegate, so local overrides are not observed here.
     */
    override fun subscribe(names: List<*>, observer: VariableObserver): Subscription {
        return (primary as VariableProvider).subscribe(names, observer)
    }

    /**
     * Removes the finished task's source from the tracker whatever the task's outcome; holding the
     * tracker's lock keeps this removal consistent with other code touching pendingSources under
     * the same lock.
     */
    override fun onComplete(task: Task<Any?>) {
        val tracker = primary as TaskTracker
        val source = secondary as TaskCompletionSource<*>?
        synchronized(tracker.lock) {
            tracker.pendingSources.remove(source)
        }
    }

    /**
     * This and the next two callbacks deliberately do nothing.
     */
    override fun onConversionDataFail(p0: String?) {}

    override fun onAppOpenAttribution(p0: MutableMap<String, String>?) {}

    override fun onAttributionFailure(p0: String?) {}

    /**
     * Saves the AppsFlyer UID first, then reports organic or non-organic attribution, then hands
     * every other first-launch payload to the logger's listener.
     */
    override fun onConversionDataSuccess(map: MutableMap<String, Any>?) {
        val store = AnalyticsRegistry.getClock()
        // The AppsFlyer UID is looked up with the Context held in primary.
        val appsFlyerUid = AppsFlyerLib.getInstance().getAppsFlyerUID(primary as Context?)
        if (appsFlyerUid != null) {
            store.putString("af_user_id", appsFlyerUid)
        }
        // A null map stops here, after the UID has already been stored.
        if (map == null) return

        // This cast sits outside the try, so a wrong slot type escapes to the caller instead of
        // being swallowed.
        val logger = (secondary as AppsFlyerEventLogger)
        try {
            // A non-string status becomes null and is then reported as organic below.
            val status = map["af_status"] as? String

            if (status != null) {
                // Matching ignores case, so "Organic" also counts.
                if (status.equals("organic", ignoreCase = true)) {
                    store.putBoolean("organic_from_af", true)
                    try {
                        // Tracker failures are swallowed; the flag has already been stored.
                        EventTracker.tracker.sendConversion("organic", null, null, null, null)
                    } catch (_: Throwable) {}
                } else {
                    store.putBoolean("organic_from_af", false)
                    // A non-string value here throws ClassCastException, which the outer catch
                    // swallows, so no non-organic conversion is sent.
                    val campaign = map["campaign"] as String?
                    val mediaSource = map["media_source"] as String?
                    val adSet = map["af_adset"] as String?
                    val ad = map["af_ad"] as String?
                    try {
                        EventTracker.tracker.sendConversion("non-organic", mediaSource, campaign, adSet, ad)
                    } catch (_: Throwable) {}
                }
            } else {
                // A missing status is reported as organic, but organic_from_af is left unwritten.
                EventTracker.tracker.sendConversion("organic", null, null, null, null)
            }
        } catch (_: Throwable) { }

        map.toString()

        // Only the Boolean true passes; the string "true" or a missing key returns.
        if (map["is_first_launch"] != true) return
        // Every other first-launch callback is delivered to the listener
        if (!logger.enabled) {
            logger.enabled = true
            // The formatted payload is kept in the debug log's lastMessage before the listener is
            // called.
            val s = java.lang.String.format("conversionData:%s", *arrayOf<Any>(map))
            ImageCacheDebugLog.lastMessage.value = s
            val listener = logger.config
            if (listener != null) {
                listener.onConversionData(map)
            }
            return
        }
        logger.enabled = false
    }

    @Throws(MalformedURLException::class, UnknownHostException::class)
    override fun lookup(hostname: String): List<InetAddress> {
        val resolver2 = MultiDns(2)
        val resolver1 = MultiDns(1)
        val resolver0 = MultiDns(0)
        val config = primary as DnsConfig?
        val ipDns = if (config != null) IpDns(config) else null
        // Resolution order: 2, then 0, then 1, then the configured IP list
        resolver2.payload = resolver0
        resolver0.payload = resolver1
        resolver1.payload = ipDns

        // The listener in secondary receives the lookup callbacks; it must be a DnsCallbacks.
        return resolver2.resolveWithFallback(hostname, secondary as DnsListener)
    }

    /**
     * Asset URLs are rewritten before the wrapped ColorMesh sees them.
     */
    override fun loadImage(imageUrl: String, callback: ImageCallback): Cancellable {
        return (primary as ColorMesh).loadImage(resolveAssetUrl(imageUrl), callback)
    }

    override fun loadImageBytes(imageUrl: String, callback: ImageCallback): Cancellable {
        return (primary as ColorMesh).loadImageBytes(resolveAssetUrl(imageUrl), callback)
    }

    /**
     * After this call, any role method that casts a slot to a non-null type throws.
     */
    fun clearReferences() {
        primary = null
        secondary = null
    }

    // Lazily computes the value with the stored initializer
    fun getOrCreate(): Any {
        if (secondary == null) {
            secondary = (primary as () -> Any?).invoke()
        }
        val value = secondary
        if (value == null) {
            throw ConcurrentModificationException("Set to null by another thread")
        }
        return value
    }

    // Maps "divkit-asset" URLs to files under the app's assets
    fun resolveAssetUrl(imageUrl: String): String {
        var url = imageUrl
        for (handler in secondary as List<AssetSchemeHandler>) {
            if (url.startsWith("divkit-asset")) {
                url = "file:///android_asset/divkit/" + url.removePrefix("divkit-asset://")
            }
        }
        return url
    }

    override fun then(o: Any?): Task<Any?> {
        // Kind 9 treats the input as Settings, and a null Settings ends immediately with a null
        // result; every other kind submits work built from this instance and the input, cast to
        // Boolean, to the controller's background worker.
        when (kind) {
            9 -> {
                val settings = o as Settings?
                if (settings == null) {
                    return Tasks.forResult(null)
                }
                val continuation = secondary as l6_2
                // Reports are prepared before sending; the controller is the secondary of the
                // TaggedHolder in the continuation's d field, and primary supplies the send
                // executor.
                CrashlyticsController.prepareReports((continuation.d as TaggedHolder).secondary as CrashlyticsController)
                val holder = continuation.d as TaggedHolder
                (holder.secondary as CrashlyticsController).reportingCoordinator.sendReports(null, primary as Executor?)
                (holder.secondary as CrashlyticsController).unsentReportsHandled.trySetResult(null)
                return Tasks.forResult(null)
            }

            else -> return (secondary as CrashlyticsController).backgroundWorker.submitTask(
                l6_2(7, this, o as Boolean?),
            )
        }
    }

    /**
     * Without a "name" entry nothing is dispatched; missing params become an empty Bundle, which
     * routes to the secondary receiver.
     */
    fun dispatchEvent(eventId: Int, bundle: Bundle) {
        bundle.toString()
        Log.isLoggable("FirebaseCrashlytics", 2)
        val name = bundle.getString("name")
        if (name != null) {
            var params = bundle.getBundle("params")
            if (params == null) {
                params = Bundle()
            }
            // Events originating from Crashlytics go to the first receiver
            val receiver: EventReceiver? = if ("clx" == params.getString("_o")) {
                primary as EventReceiver?
            } else {
                secondary as EventReceiver?
            }
            if (receiver != null) {
                receiver.onEvent(params, name)
            }
        }
    }

    /**
     * Builder step: stores the parameters and returns this, so zzb must be called afterwards to
     * use them.
     */
    override fun zza(params: zzbp): zzav {
        secondary = params
        return this
    }

    override fun zzb(): zzaw {
        zzdp.zzb(secondary as zzbp?, zzbp::class.java)
        // Needs the ConsentComponent stored by the consent constructor in primary.
        return ZipParser(primary as ConsentComponent, secondary as zzbp?)
    }

    @Throws(RemoteException::class, GoogleAuthException::class)
    override fun zza(binder: IBinder): Any? {
        // Sends the String in primary and the Bundle in secondary over the binder.
        val bundle = zze.zzb(binder).zzd(primary as String?, secondary as Bundle?)
        zzl.d(bundle)

        val error = bundle.getString("Error")
        // A false or missing "booleanResult" raises GoogleAuthException carrying the "Error" text,
        // which may be null; success returns null.
        if (!bundle.getBoolean("booleanResult")) {
            throw GoogleAuthException(error)
        }
        return null
    }

    @Throws(RemoteConfigException::class)
    fun parseRollouts(container: ConfigContainer): ConfigUpdateEvent {
        val rolloutMetadata = container.rolloutMetadata
        val templateVersion = container.templateVersion
        val hashSet = HashSet<RolloutAssignment>()
        var i = 0
        while (i < rolloutMetadata.length()) {
            try {
                val rollout = rolloutMetadata.getJSONObject(i)
                val rolloutId = rollout.getString("rolloutId")
                val affectedKeys = rollout.getJSONArray("affectedParameterKeys")
                // With several affected keys only the first is used.
                if (affectedKeys.length() > 1) {
                    java.lang.String.format(
                        "Rollout has multiple affected parameter keys.Only the first key will be included in RolloutsState. rolloutId: %s, affectedParameterKeys: %s",
                        rolloutId,
                        affectedKeys,
                    )
                }
                // An empty key array gives the key "".
                val parameterKey = affectedKeys.optString(0, "")
                val active = (primary as ConfigFetchCache).getCached()
                var fallbackValue: String? = null
                // No active cache and a missing key both leave the value null, triggering the
                // defaults lookup.
                var parameterValue: String? = if (active == null) null else try {
                    active.configs.getString(parameterKey)
                } catch (e: JSONException) {
                    null
                }
                if (parameterValue == null) {
                    val defaults = (secondary as ConfigFetchCache).getCached()
                    if (defaults != null) {
                        try {
                            fallbackValue = defaults.configs.getString(parameterKey)
                        } catch (e: JSONException) {
                        }
                    }
                    parameterValue = fallbackValue ?: ""
                }
                val builder = RolloutAssignmentBuilder()
                if (rolloutId == null) {
                    throw NullPointerException("Null rolloutId")
                }
                builder.rolloutId = rolloutId
                val variantId = rollout.getString("variantId")
                if (variantId == null) {
                    throw NullPointerException("Null variantId")
                }
                builder.variantId = variantId
                if (parameterKey == null) {
                    throw NullPointerException("Null parameterKey")
                }
                builder.parameterKey = parameterKey
                builder.parameterValue = parameterValue
                builder.templateVersion = templateVersion
                builder.setBits = builder.setBits or 1
                hashSet.add(builder.build())
                // The index advances only after a successful entry; a failure leaves the loop by
                // throwing.
                ++i
            } catch (jsonException: JSONException) {
                throw RemoteConfigException(
                    "Exception parsing rollouts metadata to create RolloutsState.",
                    jsonException,
                )
            }
        }
        return ConfigUpdateEvent(hashSet)
    }

    /**
     * Each media callback follows the same pattern: translate the period id with buildSourcePair,
     * drop the event when it returns null, otherwise post a runnable built from this instance and
     * the translated pair to the MediaSourceList's handler, so listeners run on that handler's
     * thread.
     */
    override fun loaded(i: Int, w: AnimatedContentKt2?, loadEvent: BufferResult?, mediaLoaded: q0_2?) {
        val ww = buildSourcePair(i, w)
        if (ww != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                ColorSettingsSwitchUpdate(this, ww, loadEvent, mediaLoaded, 2),
            )
        }
    }

    override fun loadCanceled(i: Int, w: AnimatedContentKt2?, loadEvent: BufferResult?, mediaLoaded: q0_2?) {
        val ww = buildSourcePair(i, w)
        if (ww != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                ColorSettingsSwitchUpdate(this, ww, loadEvent, mediaLoaded, 1),
            )
        }
    }

    /**
     * The exception and wasCanceled flag travel with the posted runnable.
     */
    override fun loadError(i: Int, w: AnimatedContentKt2?, loadEvent: BufferResult?, mediaLoaded: q0_2?, exception: IOException?, wasCanceled: Boolean) {
        val ww = buildSourcePair(i, w)
        if (ww != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                fw(this, ww, loadEvent, mediaLoaded, exception, wasCanceled, 4),
            )
        }
    }

    /**
     * Only the exception accompanies the translated pair.
     */
    override fun loadFailed(i: Int, w: AnimatedContentKt2?, exception: Exception?) {
        val w2 = buildSourcePair(i, w)
        if (w2 != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                com.unity3d.services.ads.operation.load.b_2(this, w2, exception, 24),
            )
        }
    }

    override fun started(i: Int, w: AnimatedContentKt2?) {
        val w2 = buildSourcePair(i, w)
        if (w2 != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                DrmEventRunnable(this, w2, 2),
            )
        }
    }

    override fun created(i: Int, w: AnimatedContentKt2?) {
        val w2 = buildSourcePair(i, w)
        if (w2 != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                DrmEventRunnable(this, w2, 1),
            )
        }
    }

    override fun released(i: Int, w: AnimatedContentKt2?) {
        val w2 = buildSourcePair(i, w)
        if (w2 != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                DrmEventRunnable(this, w2, 0),
            )
        }
    }

    override fun selected(position: Int, w: AnimatedContentKt2?) {
        val ww = buildSourcePair(position, w)
        if (ww != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                DrmEventRunnable(this, ww, 3),
            )
        }
    }

    override fun loadStarted(i: Int, w: AnimatedContentKt2?, loadEvent: BufferResult?, mediaLoaded: q0_2?) {
        val ww = buildSourcePair(i, w)
        if (ww != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                ColorSettingsSwitchUpdate(this, ww, loadEvent, mediaLoaded, 0),
            )
        }
    }

    /**
     * The extra value is forwarded unchanged in the posted runnable.
     */
    override fun resource(i: Int, w: AnimatedContentKt2?, extra: Int) {
        val w2 = buildSourcePair(i, w)
        if (w2 != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                DispatchRunnable(this, w2, extra, 11),
            )
        }
    }

    // Maps a child period id to the playlist-wide window index and period id; null if the child does not know the period
    fun buildSourcePair(index: Int, w: AnimatedContentKt2?): Pair<Int, AnimatedContentKt2?>? {
        var n = 0
        val holder = (primary as MediaSourceHolder)
        var result: AnimatedContentKt2? = null
        if (w != null) {
            while (true) {
                if (n >= holder.mediaPeriodIds.size) {
                    break
                }
                if ((holder.mediaPeriodIds[n] as AnimatedContentKt2).windowSequence != w.windowSequence) {
                    n++
                    continue
                }

                result = w.copyWithPeriodUid(Pair.create(holder.uid, w.periodUid))

                break
            }
            if (result == null) {
                return null
            }
        }
        return Pair.create<Int, AnimatedContentKt2?>(index + holder.firstWindowIndex, result)
    }

    override fun formatChanged(i: Int, w: AnimatedContentKt2?, mediaLoad: q0_2?) {
        val w2 = buildSourcePair(i, w)
        if (w2 != null) {
            ((secondary as MediaSourceList).eventHandler as SystemHandlerWrapper).post(
                com.unity3d.services.ads.operation.load.b_2(this, w2, mediaLoad, 23),
            )
        }
    }

    /**
     * Falls back to ARGB_8888 when transformations need a different config, or when a hardware
     * config is either disallowed by the request or refused by the service for this size on the
     * main thread; e.g. a hardware request with allowHardware false gets ARGB_8888.
     */
    fun buildRequest(request: ImageRequest, size: Size): Options {
        val config =
            (if (!request.transformations.isEmpty() && request.bitmapConfig !in BitmapConfigs.transformationConfigs ||
                BitmapUtils.isHardware(request.bitmapConfig) && (BitmapUtils.isHardware(request.bitmapConfig) && !request.allowHardware ||
                    !(secondary as HardwareBitmapService).allowHardwareMainThread(size))
            ) Bitmap.Config.ARGB_8888
            else request.bitmapConfig)
        // Scale is forced to FIT when either dimension is undefined; RGB565 is allowed only
        // without transformations and when the chosen config is not ALPHA_8.
        return Options(
            request.context,
            config,
            request.colorSpace,
            size,
            if (size.width == UndefinedDimension || size.height == UndefinedDimension) Scale.FIT else request.scale,
            RequestUtils.allowInexactSize(request),
            request.allowRgb565 && request.transformations.isEmpty() && config != Bitmap.Config.ALPHA_8,
            request.premultipliedAlpha,
            request.diskCacheKey,
            request.headers,
            request.tags,
            request.parameters,
            request.memoryCachePolicy,
            request.diskCachePolicy,
            request.networkCachePolicy,
        )
    }

    /**
     * Second check for the worker thread: drops a hardware config the service refuses here and
     * disables network reads while offline; when nothing changes the same Options object is
     * returned without a copy.
     */
    fun adjustConfig(options: Options): Options {
        var config = options.config
        var networkCachePolicy = options.networkCachePolicy
        var changed = false

        if (BitmapUtils.isHardware(config) && !(secondary as HardwareBitmapService).allowHardwareWorkerThread()) {
            config = Bitmap.Config.ARGB_8888
            changed = true
        }

        if (options.networkCachePolicy.readEnabled) {
            val callbacks = (primary as SystemCallbacks)
            // Registration is ensured under the callbacks' lock before isOnline is read.
            val online = synchronized(callbacks) {
                callbacks.ensureRegistered()
                callbacks.isOnline
            }

            // Network reads are useless while offline
            if (!online) {
                networkCachePolicy = CachePolicy.DISABLED
                changed = true
            }
        }

        return if (changed) {
            Options(options.context, config,
                options.colorSpace, options.size,
                options.scale, options.allowInexactSize,
                options.allowRgb565, options.premultipliedAlpha,
                options.diskCacheKey, options.headers,
                options.tags, options.parameters,
                options.memoryCachePolicy, options.diskCachePolicy, networkCachePolicy)
        } else {
            options
        }
    }

    companion object {
        @JvmStatic
        fun createErrorResult(request: ImageRequest, throwable: Throwable): ErrorResult {
            var drawable: Drawable?
            if (throwable is ColorMode) {
                drawable = RequestUtils.resolveDrawable(request, request.fallbackDrawable, request.fallbackResId, request.defaults.fallback)
                if (drawable == null) {
                    drawable = RequestUtils.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
                }
            } else {
                drawable = RequestUtils.resolveDrawable(request, request.errorDrawable, request.errorResId, request.defaults.error)
            }
            return ErrorResult(drawable, request, throwable)
        }
    }
}
