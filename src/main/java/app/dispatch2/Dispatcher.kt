/*
 * Routes callbacks from many unrelated interfaces through one class whose target object and kind
 * code decide what each call acts on. Each constructor stores its own kind of target, such as a
 * work block, a reflective field, a scratch buffer, a listener list, a database provider, a type
 * adapter or a transport provider. Most methods begin by casting target to the type they need, so
 * a method only works on an instance built with the matching target. The kind code picks a branch
 * where one callback serves two target types. Beyond forwarding ad and web-view events, the class
 * runs batched database statements, peeks ID3 tags from media input, unwraps JSON response
 * envelopes, and fetches, caches and publishes remote settings.
 */
package app.dispatch2

import adcache.AdCache
import adload.AdLoadCallback
import adload.AdUnit
import adrequests.AdLoadTask
import amazonbidding.BannerBidLoader
import amazonbidding.RewardedBidLoader
import analytics.AnalyticsEventReceiver
import android.content.Context
import android.database.SQLException
import android.os.Bundle
import android.os.IBinder
import android.os.ParcelFileDescriptor
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.FrameLayout

import androidx.collection.ArrayMap

import error.wrapper.ErrorType as ApiErrorType
import error.wrapper.ErrorWrapper as ApiException
import aps.ApsAd
import aps.ApsAdListenerWrapper
import aps.ApsLogger
import apslistener.ApsAdListener
import breadcrumbs.BreadcrumbSource
import callbacks.CallbackTag

import com.amazon.aps.ads.ApsAdView
import com.amazon.device.ads.AdError
import com.amazon.device.ads.DTBAdCallback
import com.amazon.device.ads.DTBAdInterstitialListener
import com.amazon.device.ads.DTBAdResponse
import com.applovin.mediation.ads.MaxRewardedAd
import com.explorestack.iab.mraid.MraidAdView
import com.explorestack.iab.mraid.MraidView
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.gms.auth.AccountChangeEventsRequest
import com.google.android.gms.auth.zzl
import com.google.android.gms.internal.auth.zze
import com.google.android.gms.internal.consent_sdk.zzdq
import com.google.android.gms.tasks.Continuation
import com.google.android.gms.tasks.SuccessContinuation
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks
import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.mraid.c0_2

import consent.ConsentResult
import core.BreadcrumbHandler
import core.CommonUtils
import core.EnumValues
import core.LogWriteTask
import database.DatabaseHandle
import database.Statement
import database.StatementExecutor
import extractor.PeekableInput
import files.FileChannelProvider
import http.HttpGetRequest
import iab.IabError
import iab.LoadMode
import iabutil.ClickCallback
import iabutil.StyleFactory
import iabutil.ViewUtils
import id3.FramePredicate
import id3.Id3Decoder
import com.google.firebase.inject.Provider

import java.io.EOFException
import java.io.FileWriter
import java.io.IOException
import java.io.StringReader
import java.lang.reflect.Field
import java.nio.channels.FileChannel
import java.util.concurrent.Callable
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicReference

import media.ParsableBytes
import mraid.ContentViews
import mraid.MraidAdViewListener
import mraid.MraidInterstitial
import mraid.MraidLog
import mraid.MraidOrientationProperties
import mraid.MraidResizeProperties
import mraid.MraidScreenMetrics
import mraid.MraidViewListener

import okhttp3.ResponseBody

import org.json.JSONException
import org.json.JSONObject

import preparedads.PreparedAd
import preparedviews.PreparedAdView
import results.ExecutionResult

import retrofit2.Converter

import schedule.ScheduleCallback
import sessions.SessionEvent
import settings.SettingsRequestCall
import settingsjson.SettingsJsonParser
import settingsmodel.SettingsRequest
import state.State
import state.StateHolder
import status.StatusListener
import storage.ActionOnError
import storage.StorageException
import time.Clock
import transformers.SessionEventTransformer
import transforms.DefaultSettingsTransform
import transformsv3.SettingsV3Transform
import com.google.android.datatransport.Encoding
import com.google.android.datatransport.Event
import com.google.android.datatransport.Priority
import com.google.android.datatransport.TransportFactory
import util.TypeChecks
import work.WorkBlock

/**
 * target is the only state. Its runtime type is fixed by the constructor used, and methods cast
 * it, so calling a method meant for another target type fails at the cast. kind is read only in
 * onAdLoaded, which tests for 24, and in onFailure and onSuccess, which test for 7; other values
 * are stored but not read here.
 */
class Dispatcher(@JvmField var target: Any?, @JvmField val kind: Int) :
    zzdq, AnalyticsEventReceiver, BreadcrumbSource, FileChannelProvider, Continuation<Any?, Any?>, DTBAdCallback,
    MraidViewListener,
    MraidAdViewListener,
    ApsAdListener, DTBAdInterstitialListener,
    Converter<ResponseBody, Any?>, org.chromium.net.d_2, SuccessContinuation<Void, Any?>, AdLoadCallback,
    StatusListener {

    /**
     * Leaves target null, and the flag is not stored, so this instance suits only methods that
     * accept a null target, such as onEvent.
     */
    constructor(kind: Int, flag: Boolean) : this(null, kind)

    /**
     * The name is not stored. The empty copy-on-write list becomes the listener list that log
     * reads, under kind 16.
     */
    constructor(name: String) : this(CopyOnWriteArrayList<Any?>(), 16)

    /**
     * Kind 25 gets a 10-byte scratch buffer, exactly one ID3 header long, for peekId3Data. Every
     * other kind gets an empty ArrayMap, which notifyCallback reads.
     */
    constructor(kind: Int) : this(
        when (kind) {
            25 -> ParsableBytes(10)
            else -> ArrayMap<Any?, Any?>()
        },
        kind
    )

    /**
     * Keeps the provider itself rather than a handle, so executeStatements obtains a handle on
     * every call.
     */
    constructor(dbProvider: () -> DatabaseHandle) : this(dbProvider, 29)

    /**
     * convert decodes response bodies with the adapter kept here as target.
     */
    constructor(gson: Gson, adapter: TypeAdapter<*>) : this(adapter, 18)

    /**
     * sendSessionEvent resolves the provider on each call, so the transport factory is not looked
     * up until an event is sent.
     */
    constructor(transportFactoryProvider: Provider<*>) : this(transportFactoryProvider, 23)

    constructor(block: WorkBlock) : this(block, 6)

    /**
     * Access checks are turned off once, at construction, so reflective access through this field
     * skips Java language access checks.
     */
    constructor(field: Field) : this(field, 26) {
        field.isAccessible = true
    }

    override fun onStatusCode(code: Int) {
    }

    /**
     * Stores the handler that onEvent reads. Until this runs, target is whatever the constructor
     * set, and onEvent does nothing only if that was null.
     */
    override fun registerBreadcrumbHandler(handler: BreadcrumbHandler) {
        this.target = handler
        Log.isLoggable("FirebaseCrashlytics", 3)
    }

    /**
     * Returns early for a null or empty message, or when logging is disabled and no listener is
     * registered. Logging counts as enabled only when logLevel is nonzero and the priority of
     * logLevel does not exceed the priority of level, so setting logLevel to 0 disables it
     * whatever the level.
     */
    fun log(
        tag: String?,
        message: String?,
        level: Int,
        vararg args: Any?
    ) {
        if (TextUtils.isEmpty(message)) {
            return
        }
        val minLevel = logLevel
        val enabled = minLevel != 0 && EnumValues.priorityOf(minLevel) <= EnumValues.priorityOf(level)

        // Requires an instance built with the String constructor, whose target is the listener
        // list.
        val listeners = this.target as CopyOnWriteArrayList<*>
        val hasListeners = !listeners.isEmpty()
        if (!enabled && !hasListeners) {
            return
        }
        val text = "[" + tag + "] " + message
        if (args.isNotEmpty()) {
            try {
                String.format(text, *args)
            } catch (ignored: Throwable) {
            }
        }
        if (hasListeners) {
            val iterator = listeners.iterator()
            if (iterator.hasNext()) {
                TypeChecks.checkCast(iterator.next())
                throw NullPointerException()
            }
        }
    }

    /**
     * Logs the throwable's toString at level 4, which equals the default logLevel, so with
     * defaults it passes the priority check.
     */
    fun logError(tag: String?, t: Throwable) {
        log(tag, t.toString(), 4)
    }

    /**
     * Runs all statements inside one transaction on a handle from the stored provider and returns
     * the collected failures instead of throwing. An exception that escapes the loop, including
     * the one ABORT_OPERATION rethrows, is caught below and recorded. Example with three
     * statements where the second fails under ABORT_OPERATION: the message reads (2 out 3), the
     * third statement never runs, and errors holds one StorageException wrapping the thrown one.
     */
    fun executeStatements(actionOnError: ActionOnError, vararg statements: Statement): ExecutionResult {
        // 1-based position of the statement being executed
        var index = 1
        var current: Statement? = null
        val errors = ArrayList<StorageException>()

        // A local function, so it reads current and index at the moment of failure.
        // IGNORE_ONLY_MIGRATIONS_ERRORS records the error and lets the loop go on; any action
        // other than the two named ones drops the error silently.
        fun handleStatementError(e1: RuntimeException) {
            val message = "Exception at statement '" + current + "' (" +
                    index + " out " + statements.size + ')'
            when (actionOnError) {
                ActionOnError.ABORT_OPERATION -> throw SQLException(message, e1)
                ActionOnError.IGNORE_ONLY_MIGRATIONS_ERRORS -> errors.add(StorageException(message, e1, null))
                else -> {}
            }
        }

        var writer: DatabaseHandle? = null
        var transaction: StatementExecutor? = null
        try {
            writer = (target as () -> DatabaseHandle).invoke()

            transaction = StatementExecutor(writer)

            val db = writer.sqliteDatabase
            // setTransactionSuccessful below is reached only when no exception leaves the loop, so
            // an aborted batch is never marked successful.
            db.beginTransaction()

            for (statement in statements) {
                current = statement

                try {
                    statement.execute(transaction)
                } catch (e: SQLException) {
                    handleStatementError(e)
                } catch (e: IllegalStateException) {
                    handleStatementError(e)
                }
                // Incremented after each statement, whether it failed or not, so the next failure
                // message reports its own position.
                index++
            }
            db.setTransactionSuccessful()
        } catch (e: SQLException) {
            errors.add(StorageException("Error during statements execution.", e, null))
        } catch (e: IllegalStateException) {
            errors.add(StorageException("Error during statements execution.", e, null))
        } finally {
            // Cleanup runs whether or not execution failed. The null checks cover a provider that
            // threw before any handle existed.
            if (writer != null) com.facebook.appevents.i.i(writer)
            transaction?.close()
            if (writer != null) com.facebook.appevents.i.e(writer)
        }
        return ExecutionResult(errors, 2)
    }

    fun notifyCallback(tag: CallbackTag, id: String) {
        val callbacks = this.target as ArrayMap<*, *>

        TypeChecks.checkCast(callbacks[tag])
    }

    /**
     * Ignores the finished task and its result and runs the stored Callable. Whatever the Callable
     * throws fails the continued task.
     */
    override fun then(task: Task<Any?>): Any? {
        return (this.target as Callable<*>).call()
    }

    override fun zza(): Any {
        return ConsentResult((this.target as ConsentSource).information)
    }

    /**
     * Encodes the event as JSON through a transformer tied to this instance and schedules it, with
     * ScheduleCallback(17) passed as the schedule callback.
     */
    fun sendSessionEvent(sessionEvent: SessionEvent) {
        val transport = (this.target as Provider<*>).get() as TransportFactory

        val encoding = Encoding.of("json")

        val transformer = SessionEventTransformer(this, 12)

        val eventTransport = transport.getTransport(
            "FIREBASE_APPQUALITY_SESSION", SessionEvent::class.java, encoding, transformer)

        eventTransport.schedule(
            Event.ofData(
                sessionEvent, null),
            ScheduleCallback(17)
        )
    }

    /**
     * Peeks past consecutive ID3 tags at the start of input, decoding only the first, and leaves
     * the peek position just after the last; the read position is not moved. Each tag is a 10-byte
     * header plus frames whose length is a synch-safe integer of four 7-bit bytes. For example,
     * bytes 00 00 02 01 give 2*128+1 = 257, so the tag spans 267 bytes. Returns null when no tag
     * is found.
     */
    fun peekId3Data(input: PeekableInput, framePredicate: FramePredicate?): Metadata? {
        val scratch = this.target as ParsableBytes
        var metadata: Metadata? = null
        var peekedLength = 0
        while (true) {
            try {
                // Running out of input while reading a header ends the scan rather than failing.
                input.peekFully(scratch.data, 0, 10, false)
            } catch (e: EOFException) {
                break
            }
            scratch.setPosition(0)
            // 0x494433 is the "ID3" tag header
            if (scratch.readUnsignedInt24() != 4801587) {
                break
            }
            // Skips the two version bytes and the flags byte to reach the size field.
            scratch.skipBytes(3)
            val framesLength = scratch.readSynchSafeInt()
            val tagLength = framesLength + 10
            // Only the first tag is decoded. The header already in scratch is copied in front of
            // its frames so the decoder sees the whole tag; later tags are only skipped.
            if (metadata == null) {
                val tagData = ByteArray(tagLength)
                System.arraycopy(scratch.data, 0, tagData, 0, 10)
                input.peekFully(tagData, 10, framesLength, false)
                metadata = Id3Decoder(framePredicate).decode(tagLength, tagData)
            } else {
                input.advancePeekPosition(framesLength, false)
            }
            peekedLength += tagLength
        }
        // Rewinds and advances again by the summed tag lengths, so the next peek starts after all
        // tags whatever the decoder consumed.
        input.peekPosition = 0
        input.advancePeekPosition(peekedLength, false)
        return metadata
    }

    /**
     * Sends the account-change request over the bound binder and returns the events from the
     * reply.
     */
    override fun zza(iBinder: IBinder): Any? {
        val response = zze.zzb(iBinder).zzh(this.target as AccountChangeEventsRequest)

        zzl.d(response)

        return response.events
    }

    /**
     * Publishes ENABLED to the holder; onDisabled mirrors it with DISABLED.
     */
    override fun onEnabled() {
        (this.target as StateHolder).update(State.ENABLED)
    }

    override fun onDisabled() {
        (this.target as StateHolder).update(State.DISABLED)
    }

    /**
     * statSize is -1 for pipes, sockets and other descriptors that are not regular files, and the
     * descriptor is closed before throwing so it does not stay open. On success the returned
     * channel takes ownership, and closing it closes the descriptor through the auto-close stream.
     */
    override fun openChannel(): FileChannel {
        val descriptor = this.target as ParcelFileDescriptor
        if (descriptor.statSize == -1L) {
            descriptor.close()
            throw IllegalArgumentException("Not a file: $descriptor")
        }
        return ParcelFileDescriptor.AutoCloseInputStream(descriptor).channel
    }

    /**
     * Turns an analytics event into a breadcrumb line prefixed with a fixed marker and queues a
     * write on the controller's worker, stamped with milliseconds since core.startTime. With no
     * handler registered the event is dropped, and a bundle that cannot become JSON is dropped
     * silently.
     */
    override fun onEvent(bundle: Bundle, str: String) {
        val handler = this.target as BreadcrumbHandler?
        if (handler != null) {
            try {
                val breadcrumb = "\$A\$:" + toJsonEvent(bundle, str)
                val core = handler.core
                val timestamp = System.currentTimeMillis() - core.startTime
                val controller = core.controller
                val task = LogWriteTask(controller, timestamp, breadcrumb)

                controller.worker.submit(task)
            } catch (ignored: JSONException) {
            }
        }
    }

    /**
     * This ApsAd callback, like the other ApsAd callbacks here, forwards the same ad unchanged to
     * the wrapped listener, with no filtering and no change of state.
     */
    override fun onAdClicked(apsAd: ApsAd) {
        val wrapper = this.target as ApsAdListenerWrapper
        ApsLogger.getInstance()
        wrapper.listener.onAdClicked(apsAd)
    }

    override fun onAdClosed(apsAd: ApsAd) {
        val wrapper = this.target as ApsAdListenerWrapper
        ApsLogger.getInstance()
        wrapper.listener.onAdClosed(apsAd)
    }

    override fun onAdError(apsAd: ApsAd) {
        val wrapper = this.target as ApsAdListenerWrapper
        ApsLogger.getInstance()
        wrapper.listener.onAdError(apsAd)
    }

    override fun onAdFailedToLoad(apsAd: ApsAd) {
        val wrapper = this.target as ApsAdListenerWrapper
        ApsLogger.getInstance()
        wrapper.listener.onAdFailedToLoad(apsAd)
    }

    override fun onAdLoaded(apsAd: ApsAd) {
        val wrapper = this.target as ApsAdListenerWrapper
        ApsLogger.getInstance()
        wrapper.listener.onAdLoaded(apsAd)
    }

    override fun onAdOpen(apsAd: ApsAd) {
        val wrapper = this.target as ApsAdListenerWrapper
        ApsLogger.getInstance()
        wrapper.listener.onAdOpen(apsAd)
    }

    /**
     * The View-based callbacks forward the result of ApsAdView.c(adView) only when the view's f
     * field is non-null. onAdFailed maps to onAdFailedToLoad, and onAdLeftApplication is ignored.
     */
    override fun onAdClicked(view: View?) {
        val adView = this.target as ApsAdView

        adView.f?.onAdClicked(ApsAdView.c(adView))
    }

    override fun onAdClosed(view: View?) {
        val adView = this.target as ApsAdView

        adView.f?.onAdClosed(ApsAdView.c(adView))
    }

    override fun onAdError(view: View?) {
        val adView = this.target as ApsAdView

        adView.f?.onAdError(ApsAdView.c(adView))
    }

    override fun onAdFailed(view: View?) {
        val adView = this.target as ApsAdView

        adView.f?.onAdFailedToLoad(ApsAdView.c(adView))
    }

    override fun onAdLeftApplication(view: View?) {
    }

    override fun onAdLoaded(view: View?) {
        val adView = this.target as ApsAdView

        adView.f?.onAdLoaded(ApsAdView.c(adView))
    }

    override fun onAdOpen(view: View?) {
        val adView = this.target as ApsAdView

        adView.f?.onAdOpen(ApsAdView.c(adView))
    }

    override fun onImpressionFired(view: View?) {
        val adView = this.target as ApsAdView

        adView.f?.onImpressionFired(ApsAdView.c(adView))
    }

    override fun onVideoCompleted(view: View?) {
        val adView = this.target as ApsAdView

        adView.f?.onVideoCompleted(ApsAdView.c(adView))
    }

    /**
     * Puts the finished task's ad into the cache map, keyed by ad unit id. Kind 24 expects a
     * PreparedAd and other kinds a PreparedAdView; the cast fails if the ad is of the other type.
     */
    override fun onAdLoaded() {
        when (this.kind) {
            24 -> {
                val task = this.target as AdLoadTask
                (task.cache as AdCache).loadedAds.put((task.adUnit as AdUnit).id, task.ad as PreparedAd)
            }

            else -> {
                val task = this.target as AdLoadTask
                (task.cache as AdCache).loadedAds.put((task.adUnit as AdUnit).id, task.ad as PreparedAdView)
            }
        }
    }

    override fun onChangeOrientationIntention(
        mraidAdView: MraidAdView,
        orientation: MraidOrientationProperties
    ) {
        val view = this.target as MraidView

        view.j(orientation)
    }

    /**
     * Releases the interstitial first, then marks it closed and not ready only on the first close,
     * so a repeated onClose does not notify the listener or destroy it twice. Destruction comes
     * after the listener has been told.
     */
    override fun onClose(mraidView: MraidView) {
        MraidLog.debug("MraidInterstitial", "ViewListener - onClose")

        val interstitial = this.target as MraidInterstitial

        MraidInterstitial.release(interstitial)

        if (!interstitial.isClosed) {
            interstitial.isReady = false
            interstitial.isClosed = true
            interstitial.listener?.onClose(interstitial)
            if (interstitial.destroyOnClose) {
                interstitial.destroy()
            }
        }
    }

    override fun onCloseIntention(adView: MraidAdView) {
        (this.target as MraidView).m()
    }

    override fun onExpand(mraidView: MraidView) {
    }

    /**
     * Returns false, refusing the expand, when no ViewGroup parent can be found for a new
     * container. The container in m is created and attached only when it is missing or detached,
     * so repeated expands reuse it. The web view is detached from any current parent before it is
     * added, since an Android view can have only one parent.
     */
    override fun onExpandIntention(
        ownerView: MraidAdView,
        adView: WebView,
        orientation: MraidOrientationProperties,
        shouldForward: Boolean
    ): Boolean {

        val mraidView = this.target as MraidView

        val expandedLayout = mraidView.m
        if (expandedLayout == null || expandedLayout.parent == null) {
            val context = mraidView.q()

            // Uses the context from q() and falls back to the view's own context when that is
            // null.
            val contentView = ContentViews.findParent(context ?: mraidView.context, mraidView)

            if (contentView !is ViewGroup) {
                MraidLog.error(
                    "MraidView",
                    "Can't add resized view because can't find required parent"
                )
                return false
            }

            mraidView.m = com.explorestack.iab.view.a_2(mraidView.context)

            mraidView.m.setCloseClickListener(mraidView)
            contentView.addView(mraidView.m)
        }
        ViewUtils.removeFromParent(adView)

        mraidView.m.addView(adView)
        mraidView.i(mraidView.m, shouldForward)
        mraidView.j(orientation)
        return true
    }

    override fun onExpanded(mraidView: MraidAdView) {
        val view = this.target as MraidView

        val listener = view.q

        if (listener != null) listener.onExpand(view)
    }

    /**
     * Expiry only notifies the listener; unlike a load or show failure, it leaves the ready and
     * failed flags unchanged.
     */
    override fun onExpired(view: MraidView, error: IabError) {
        MraidLog.debug("MraidInterstitial", "ViewListener - onExpired: %s", error)

        val interstitial = this.target as MraidInterstitial

        val listener = interstitial.listener

        if (listener != null) listener.onExpired(interstitial, error)
    }

    /**
     * For kind 7 the banner's auto refresh is paused while the error is attached under a fixed
     * extra key and the ad is reloaded, then refresh resumes. Other kinds reload the rewarded ad
     * the same way, without refresh. Nothing happens once the loader is cancelled or has no ad.
     * onSuccess takes the same path with the bid response, so the load goes ahead either way.
     */
    override fun onFailure(adError: AdError) {
        when (this.kind) {
            7 -> {
                val loader = this.target as BannerBidLoader

                if (!loader.isCancelled) {
                    val adView = loader.adView
                    if (adView != null) {
                        adView.stopAutoRefresh()
                        adView.setLocalExtraParameter("amazon_ad_error", adError)
                        adView.loadAd()
                        adView.startAutoRefresh()
                    }
                }
            }

            else -> {
                val loader = this.target as RewardedBidLoader

                if (!loader.isCancelled) {
                    val rewardedAd = loader.rewardedAd as MaxRewardedAd?
                    if (rewardedAd != null) {
                        rewardedAd.setLocalExtraParameter("amazon_ad_error", adError)
                        rewardedAd.loadAd()
                    }
                }
            }
        }
    }

    override fun onImpressionFired(apsAd: ApsAd) {
        val wrapper = this.target as ApsAdListenerWrapper

        ApsLogger.getInstance()
        wrapper.listener.onImpressionFired(apsAd)
    }

    /**
     * Marks the interstitial failed and not ready before notifying, so a listener checking the
     * flags sees the final state. onShowFailed sets the same flags but reports through
     * dispatchShowFailed.
     */
    override fun onLoadFailed(mraidView: MraidView, error: IabError) {
        MraidLog.debug("MraidInterstitial", "ViewListener - onLoadFailed: %s", error)
        val interstitial = this.target as MraidInterstitial
        MraidInterstitial.release(interstitial)
        interstitial.isReady = false
        interstitial.isFailed = true

        val listener = interstitial.listener

        if (listener != null) listener.onLoadFailed(interstitial, error)
    }

    /**
     * isReady is set before the listener runs, so the listener already sees the interstitial as
     * ready.
     */
    override fun onLoaded(view: MraidView) {
        MraidLog.debug("MraidInterstitial", "ViewListener - onLoaded")

        val interstitial = this.target as MraidInterstitial
        interstitial.isReady = true

        val listener = interstitial.listener

        if (listener != null) listener.onLoaded(interstitial)
    }

    /**
     * The expired, load-failed, show-failed and shown events each report first to the r field when
     * it is set, then to the q listener when it is set. Either may be null, and a null one is
     * skipped.
     */
    override fun onMraidAdViewExpired(adView: MraidAdView, reason: IabError) {
        val view = this.target as MraidView

        val measurer = view.r
        if (measurer != null) measurer.onError(reason)

        val mraidListener = view.q
        if (mraidListener != null) mraidListener.onExpired(view, reason)
    }

    override fun onMraidAdViewLoadFailed(adView: MraidAdView, reason: IabError) {
        val view = this.target as MraidView

        val measurer = view.r

        if (measurer != null) measurer.onError(reason)

        val listener = view.q

        if (listener != null) listener.onLoadFailed(view, reason)
    }

    /**
     * Hides the loading indicator and reports readiness to r with the web view. It then calls o()
     * only in full-load mode, only when w is false and only when the loaded source is not the
     * empty HTML data page, so loading that blank page never triggers it.
     */
    override fun onMraidAdViewPageLoaded(
        bridge: MraidAdView,
        source: String,
        container: WebView,
        isPlayingMedia: Boolean
    ) {
        val view = this.target as MraidView

        view.setLoadingVisible(false)
        if (view.k.e()) {
            view.i(view, isPlayingMedia)
        }

        val measurer = view.r

        if (measurer != null) measurer.onAdViewReady(container)

        val fullLoad = LoadMode.FullLoad

        if (view.s == fullLoad && !view.w && source != "data:text/html,<html></html>") {
            view.o()
        }
    }

    override fun onMraidAdViewShowFailed(adView: MraidAdView, reason: IabError) {
        val view = this.target as MraidView

        val measurer = view.r
        if (measurer != null) measurer.onError(reason)

        val listener = view.q
        if (listener != null) listener.onShowFailed(view, reason)
    }

    override fun onMraidAdViewShown(adView: MraidAdView) {
        val view = this.target as MraidView

        val measurer = view.r
        if (measurer != null) measurer.onAdShown()

        val listener = view.q
        if (listener != null) listener.onShown(view)
    }

    override fun onMraidLoadedIntention(adView: MraidAdView) {
        (this.target as MraidView).o()
    }

    override fun onOpenBrowser(view: MraidView, url: String, callback: ClickCallback) {
        MraidLog.debug("MraidInterstitial", "ViewListener - onOpenBrowser (%s)", url)

        val interstitial = this.target as MraidInterstitial

        val listener = interstitial.listener

        if (listener != null) listener.onOpenBrowser(interstitial, url, callback)
    }

    /**
     * Ignores the request when no q listener is set or the URL starts with tel or sms; tel:123 is
     * dropped while an https link is forwarded. For a forwarded link the loading indicator is
     * shown and a click is reported before the view passes itself as the click callback.
     */
    override fun onOpenBrowserIntention(adView: MraidAdView, url: String) {
        val view = this.target as MraidView

        if (view.q != null && !url.startsWith("tel") && !url.startsWith("sms")) {
            view.setLoadingVisible(true)

            val measurer = view.r
            if (measurer != null) measurer.onAdClicked()

            view.q.onOpenBrowser(view, url, view)
        }
    }

    override fun onPlayVideo(view: MraidView, url: String) {
        MraidLog.debug("MraidInterstitial", "ViewListener - onPlayVideo (%s)", url)
        val interstitial = this.target as MraidInterstitial

        val listener = interstitial.listener

        if (listener != null) listener.onPlayVideo(interstitial, url)
    }

    override fun onPlayVideoIntention(adView: MraidAdView, url: String) {
        val view = this.target as MraidView

        val listener = view.q
        if (listener != null) listener.onPlayVideo(view, url)
    }

    /**
     * As with expand, returns false when no ViewGroup parent exists; otherwise it reuses or
     * creates the container in l and moves the web view into it. The close button's gravity comes
     * from resizeProperties.closePosition, and the container is sized and placed from dp values
     * converted to pixels.
     */
    override fun onResizeIntention(
        adView: MraidAdView,
        view: WebView,
        resizeProperties: MraidResizeProperties,
        screenMetrics: MraidScreenMetrics
    ): Boolean {
        val mraidView = this.target as MraidView

        val closeableLayout = mraidView.l

        if (closeableLayout == null || closeableLayout.parent == null) {
            val context = mraidView.q()

            val contentView = ContentViews.findParent(context ?: mraidView.context, mraidView)

            if (contentView !is ViewGroup) {
                MraidLog.error(
                    "MraidView",
                    "Can't add resized view because can't find required parent"
                )
                return false
            }

            mraidView.l = com.explorestack.iab.view.a_2(mraidView.context)

            mraidView.l.setCloseClickListener(mraidView)
            contentView.addView(mraidView.l)
        }

        ViewUtils.removeFromParent(view)
        mraidView.l.addView(view)

        mraidView.context

        val style = StyleFactory.create(mraidView.C)
        // horizontal and vertical gravity bits of the close button position
        style.horizontalGravity = EnumValues.gravityOf(resizeProperties.closePosition) and 7
        style.verticalGravity = EnumValues.gravityOf(resizeProperties.closePosition) and 0x70

        mraidView.l.setCloseStyle(style)
        mraidView.l.g(mraidView.u_2, false)
        MraidLog.debug("MraidView", "setResizedViewSizeAndPosition: %s", resizeProperties)

        // Margins are measured from the ad's on-screen rect. With adRect.left at 100 px and
        // offsetX converting from 10 dp to 20 px, leftMargin is 100 + 20 = 120 px.
        if (mraidView.l != null) {
            val width = ViewUtils.dpToPx(mraidView.context, resizeProperties.width)
            val height = ViewUtils.dpToPx(mraidView.context, resizeProperties.height)
            val offsetX = ViewUtils.dpToPx(mraidView.context, resizeProperties.offsetX)
            val offsetY = ViewUtils.dpToPx(mraidView.context, resizeProperties.offsetY)

            val lp =
                FrameLayout.LayoutParams(width, height)
            val adRect = screenMetrics.adRect

            lp.leftMargin = adRect.left + offsetX
            lp.topMargin = adRect.top + offsetY
            mraidView.l.setLayoutParams(lp)
        }
        return true
    }

    override fun onShowFailed(view: MraidView, error: IabError) {
        MraidLog.debug("MraidInterstitial", "ViewListener - onShowFailed: %s", error)
        val interstitial = this.target as MraidInterstitial
        MraidInterstitial.release(interstitial)
        interstitial.isReady = false
        interstitial.isFailed = true
        interstitial.dispatchShowFailed(error)
    }

    override fun onShown(view: MraidView) {
        MraidLog.debug("MraidInterstitial", "ViewListener - onShown")
        val interstitial = this.target as MraidInterstitial

        val listener = interstitial.listener

        if (listener != null) listener.onShown(interstitial)
    }

    override fun onSuccess(dtbAdResponse: DTBAdResponse) {
        when (this.kind) {
            7 -> {
                val loader = this.target as BannerBidLoader

                if (!loader.isCancelled) {
                    val adView = loader.adView
                    if (adView != null) {
                        adView.stopAutoRefresh()
                        adView.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        adView.loadAd()
                        adView.startAutoRefresh()
                    }
                }
            }

            else -> {
                val loader = this.target as RewardedBidLoader

                if (!loader.isCancelled) {
                    val rewardedAd = loader.rewardedAd as MaxRewardedAd?
                    if (rewardedAd != null) {
                        rewardedAd.setLocalExtraParameter("amazon_ad_response", dtbAdResponse)
                        rewardedAd.loadAd()
                    }
                }
            }
        }
    }

    /**
     * Does nothing while x is set. Otherwise F is latched true on the first custom-close request
     * and never cleared here, while k receives every value, true or false.
     */
    override fun onSyncCustomCloseIntention(adView: MraidAdView, customClose: Boolean) {
        val view = this.target as MraidView

        if (view.x) return
        if (customClose && !view.F) {
            view.F = true
        }
        view.k(customClose)
    }

    override fun onVideoCompleted(apsAd: ApsAd) {
        val wrapper = this.target as ApsAdListenerWrapper
        ApsLogger.getInstance()
        wrapper.listener.onVideoCompleted(apsAd)
    }

    /**
     * Unwraps an optional JSON envelope before decoding with the stored adapter. A body that is
     * not an object, or an object with neither status nor c, is decoded whole. Otherwise the code
     * comes from status or c and the message from message or m, and any code other than 200
     * throws: {"c":404,"m":"nope"} raises an error carrying 404 and nope. When the code is 200,
     * the text of data is decoded, or the text of d if data is absent.
     */
    override fun convert(value: ResponseBody): Any? {
        try {
            val result = value.string().trim().toString()
            val isObject = result.startsWith("{")
            val adapter = this.target as TypeAdapter<*>
            if (isObject) {
                val jsonObject = JSONObject(result)
                if (!jsonObject.has("status") && !jsonObject.has("c")) {
                    return adapter.read(JsonReader(StringReader(result)))
                }
                val code = if (jsonObject.has("status")) {
                    jsonObject.optInt("status", -200)
                } else if (jsonObject.has("c")) {
                    jsonObject.optInt("c", -200)
                } else {
                    -200
                }
                var error = ""
                if (jsonObject.has("message")) {
                    error = jsonObject.optString("message")
                } else if (jsonObject.has("m")) {
                    error = jsonObject.optString("m")
                }
                if (code != 200) {
                    throw ApiException(ApiErrorType.Error, code, error)
                }
                val str = if (jsonObject.has("data")) {
                    jsonObject.optString("data")
                } else {
                    jsonObject.optString("d")
                }
                return adapter.read(JsonReader(StringReader(str.toString())))
            } else {
                val reader = JsonReader(StringReader(result))
                return adapter.read(reader)
            }
        } catch (e: Exception) {
            // Errors raised above pass through unchanged, while any other failure, such as
            // malformed JSON or an adapter error, is wrapped with code -200. The body is closed in
            // every case.
            if (e is ApiException) {
                throw e
            }
            throw ApiException(
                ApiErrorType.Error,
                -200,
                e.message
            )
        } finally {
            value.close()
        }
    }

    /**
     * Fetches settings over HTTP and, when the reply is JSON, parses, caches and publishes them.
     * The returned task always completes with null, so callers see the results only through the
     * controller's reference and its pending task. A request that throws IOException leaves
     * settingsJson null and skips everything after it.
     */
    override fun then(appSettingsData: Void?): Task<Any?> {

        val controller = this.target as c0_2

        val settingsCall = controller.h as SettingsRequestCall

        val settingsRequest = controller.c as SettingsRequest

        var fileWriter: FileWriter? = null

        var settingsJson: JSONObject? = null

        try {
            val queryParams = SettingsRequestCall.buildQueryParams(settingsRequest)

            val httpRequest = HttpGetRequest(settingsCall.url as String, queryParams)

            val headers = httpRequest.headers as HashMap<String, String>
            headers["User-Agent"] = "Crashlytics Android SDK/19.0.3"
            headers["X-CRASHLYTICS-DEVELOPER-TOKEN"] = "YOUR_DEVELOPER_TOKEN"
            SettingsRequestCall.applyHeaders(httpRequest, settingsRequest)
            Log.isLoggable("FirebaseCrashlytics", 3)
            queryParams.toString()
            Log.isLoggable("FirebaseCrashlytics", 2)
            settingsJson = settingsCall.handleResponse(httpRequest.execute())
        } catch (e: IOException) {
        }

        if (settingsJson != null) {

            val jsonParser = controller.d as SettingsJsonParser

            // Replies with settings_version 3 use the V3 transform; any other version falls back
            // to the default transform.
            val parsedSettings = if (settingsJson.getInt("settings_version") != 3) {
                DefaultSettingsTransform(22).parse(jsonParser.clock as Clock, settingsJson)
            } else {
                SettingsV3Transform().parse(jsonParser.clock as Clock, settingsJson)
            }

            val expiresAt = parsedSettings.expiresAtMillis

            val cachedSettingsIo = controller.g as org.chromium.net.b_2

            Log.isLoggable("FirebaseCrashlytics", 2)

            try {
                // expires_at is written into the JSON before caching, so the stored copy carries
                // the computed expiry. Write failures are swallowed and the file is closed
                // quietly, and the in-memory update below still happens.
                settingsJson.put("expires_at", expiresAt)
                fileWriter = FileWriter(cachedSettingsIo.b)
                fileWriter.write(settingsJson.toString())
                fileWriter.flush()
            } catch (exception: Exception) {
            } finally {
                CommonUtils.closeQuietly(fileWriter)
            }
            settingsJson.toString()
            Log.isLoggable("FirebaseCrashlytics", 3)

            val installId = settingsRequest.instanceId

            // apply writes the instance id asynchronously. The settings are stored before the
            // pending task is completed, so code resumed by that task reads the new value, and
            // trySetResult leaves an already completed task unchanged.
            val preferencesEditor = (controller.b as Context)
                .getSharedPreferences("com.google.firebase.crashlytics", 0).edit()

            preferencesEditor.putString("existing_instance_identifier", installId)
            preferencesEditor.apply()
            (controller.j as AtomicReference<Any?>).set(parsedSettings)

            ((controller.k as AtomicReference<*>).get() as TaskCompletionSource<Any?>).trySetResult(parsedSettings)
        }
        return Tasks.forResult<Any?>(null)
    }

    companion object {
        /**
         * Shared by all instances. 0 turns log output off; any other value is compared by priority
         * against each message's level in log.
         */
        @JvmField
        var logLevel = 4

        /**
         * Builds a JSON text holding the event name and every bundle entry under parameters; name
         * x with a bundle holding a=1 gives name x and parameters {a:1}. A value that JSONObject
         * rejects, such as a non-finite double, throws JSONException, which onEvent swallows.
         */
        @JvmStatic
        fun toJsonEvent(bundle: Bundle, name: String): String {
            val body = JSONObject()
            val jsonParams = JSONObject()
            for (key in bundle.keySet()) {
                jsonParams.put(key, bundle[key])
            }
            body.put("name", name)
            body.put("parameters", jsonParams)
            return body.toString()
        }
    }
}
