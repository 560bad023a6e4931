/*
 * Runs one deferred action chosen by kind, casting target and arg to the types that case needs.
 * Most kinds forward both values to a static helper. The rest carry inline logic: installing a
 * seek map on a MediaPeriod, forcing a high-priority upload and releasing a latch, looking up
 * settings and then updating a LoginButton on the UI thread, acquiring a session for a
 * SessionReference, attaching a TextInputObserver, and, for any kind above 28, applying the event
 * retry policy. Kinds 24 and 25 work as a pair: 24 builds and posts a 25.
 */
package adapter.callbacks

import android.app.Application
import android.app.ApplicationExitInfo
import android.content.Context
import android.graphics.Bitmap
import android.util.Log
import android.view.View
import android.view.WindowInsets
import android.widget.EditText

import collections.CollectionUtils

import com.facebook.internal.c0_2
import com.facebook.internal.f0_2
import com.facebook.login.widget.LoginButton
import com.google.android.exoplayer2.offline.DownloadService
import com.inmobi.media.a1_2
import com.inmobi.media.b2
import com.inmobi.media.b7
import com.inmobi.media.b8_2
import com.inmobi.media.b9_2
import com.inmobi.media.c9_2
import com.inmobi.media.e5_2
import com.inmobi.media.f2
import com.inmobi.media.h2_2
import com.inmobi.media.h9_2
import com.inmobi.media.ib_2
import com.inmobi.media.ie_2
import com.inmobi.media.j8_2
import com.inmobi.media.k6_2
import com.inmobi.media.kd_2
import com.inmobi.media.l9_2
import com.inmobi.media.n6_2
import com.inmobi.media.q3_2
import com.inmobi.media.rb_2
import com.inmobi.media.s0_2
import com.inmobi.media.tb_2
import com.inmobi.media.v7_2
import com.inmobi.media.`w0_2$c`
import com.inmobi.media.z1
import com.inmobi.sdk.InMobiSdk
import com.inmobi.sdk.SdkInitializationListener
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd
import com.ironsource.mediationsdk.logger.IronSourceError
import com.moloco.sdk.internal.publisher.nativead.l

import app.crash.CrashReporter

import delivery.DefaultTransport
import delivery.DeliveryRuntime

import events.EventRetryPolicy

import extractor.CircleOffsetLambda
import extractor.UnseekableSeekMap

import input.TextInputObserver

import java.util.concurrent.CountDownLatch

import media.VideoSizeInfo

import net.pubnative.lite.sdk.mraid.nativefeature.MRAIDNativeFeatureProvider
import net.pubnative.lite.sdk.utils.PNBitmapDownloader
import net.pubnative.lite.sdk.viewability.ViewabilityManager
import net.pubnative.lite.sdk.views.endcard.HyBidEndCardView
import net.pubnative.lite.sdk.vpaid.CloseButtonListener

import playback.MediaPeriod

import protection.SessionReference

import senders.TransportFlusher

import transport.EventType

/**
 * kind, target and arg are fixed at construction; run() throws ClassCastException if target or arg
 * lacks the type that kind's case casts to.
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any?,
    val arg: Any?
) : Runnable {

    override fun run() {
        when (kind) {
            0 -> {
                // The downloads of the BufferResult's owner are handed to the DownloadService
                // given as arg.
                val m = (target as BufferResult).owner.downloads
                DownloadService.`_access$300`(arg as DownloadService, m)
            }
            // Kinds 1 to 20, 23 and 28 only call a static method of the named type with target
            // first and arg second; no logic of their own lives here.
            1 -> {
                PNBitmapDownloader.a(target as PNBitmapDownloader, arg as Bitmap)
            }
            2 -> {
                PNBitmapDownloader.b(target as PNBitmapDownloader, arg as Exception)
            }
            3 -> {
                ViewabilityManager.a(target as ViewabilityManager, arg as Application)
            }
            4 -> {
                HyBidEndCardView.d(target as HyBidEndCardView, arg as CloseButtonListener)
            }
            5 -> {
                a1_2.b(target as com.inmobi.media.g, arg as String)
            }
            6 -> {
                b7.a(target as b7, arg as Context)
            }
            7 -> {
                b8_2.a(target as b8_2, arg as ie_2)
            }
            8 -> {
                h2_2.a(target as f2, arg as e5_2)
            }
            9 -> {
                ib_2.a(target as ib_2, arg as String)
            }
            10 -> {
                j8_2.a(target, arg as j8_2)
            }
            11 -> {
                k6_2.a(target as k6_2, arg as h9_2)
            }
            12 -> {
                kd_2.a(target as kd_2, arg)
            }
            13 -> {
                l9_2.a(target as b9_2, arg as c9_2)
            }
            14 -> {
                n6_2.a(target as n6_2, arg as b2)
            }
            15 -> {
                q3_2.a(target as WindowInsets, arg as Context)
            }
            16 -> {
                rb_2.a(target as rb_2, arg as tb_2)
            }
            17 -> {
                s0_2.a(target as s0_2, arg as ApplicationExitInfo)
            }
            18 -> {
                v7_2.a(target as z1, arg as v7_2)
            }
            19 -> {
                `w0_2$c`.a(target as Context, arg as `w0_2$c`)
            }
            20 -> {
                MRAIDNativeFeatureProvider.b(target as MRAIDNativeFeatureProvider, arg as String)
            }
            21 -> {
                val period = target as MediaPeriod
                val seekMap = arg as CircleOffsetLambda
                // A period with ICY headers gets an unseekable map instead of the supplied one,
                // yet the duration and seekability reported below still come from the supplied
                // seekMap.
                if (period.icyHeaders == null) {
                    period.seekMap = seekMap
                } else {
                    period.seekMap = UnseekableSeekMap(-9223372036854775807L)
                }
                period.durationUs = seekMap.getDurationUs()
                // The period counts as live only when its own length is unknown and the seek map
                // reports the same sentinel duration used above; dataType then becomes 7 when live
                // and 1 otherwise.
                period.isLive = !period.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L
                period.dataType = if (period.isLive) 7 else 1
                period.listener.onSourceInfoRefreshed(period.durationUs, seekMap.isSeekable(), period.isLive)
                // Preparation is finished only for a period not yet prepared, and only after the
                // listener has heard the refreshed info.
                if (!period.prepared) {
                    period.maybeFinishPrepare()
                }
            }
            22 -> {
                val flusher = target as TransportFlusher
                // Any Exception from the upload is swallowed, so the latch below is still counted
                // down and a thread waiting on it is released.
                try {
                    val logger = flusher.transport
                    val priority = EventType.HIGHEST
                    // Only a DefaultTransport gets an upload, with its context raised to
                    // EventType.HIGHEST and 1 passed to the uploader; any other transport uploads
                    // nothing.
                    if (logger is DefaultTransport) {
                        val context = logger.context
                        val prioritizedContext = context.withPriority(priority)
                        val runtime = DeliveryRuntime.getInstance()
                        val uploader = runtime.uploader
                        uploader.upload(prioritizedContext, 1)
                    } else {
                        if (Log.isLoggable(l.r("ForcedSender"), 5)) {
                            StringBuilder("Expected instance of `TransportImpl`, got `").append(logger)
                        }
                    }
                } catch (ignored: Exception) { }
                (arg as CountDownLatch).countDown()
            }
            23 -> {
                InMobiSdk.c(target as SdkInitializationListener, arg as String)
            }
            24 -> {
                val progressListener = LoginButton.A
                val appId = target as String
                val loginButton = arg as LoginButton
                val settingData = f0_2.f(appId, false)
                // The looked-up settings come back as a kind 25 runnable with the button as
                // target, posted to run on the UI thread of the button's activity.
                val onBuilder = DispatchRunnable(25, loginButton, settingData)
                loginButton.getActivity().runOnUiThread(onBuilder)
            }
            25 -> {
                val progressListener = LoginButton.A
                val loginButton = target as LoginButton
                // When CrashReporter.isTracked is true for the button the update is skipped; any
                // Throwable from the update goes to CrashReporter.reportCrash instead of escaping
                // run.
                var isTracked = CrashReporter.isTracked(loginButton)
                if (!isTracked) {
                    val settingData = arg as c0_2?
                    if (settingData != null) {
                        try {
                            // The button is updated with settingData.b only when settingData.c is
                            // set and the button is visible; null settings do nothing.
                            if (settingData.c && loginButton.getVisibility() == View.VISIBLE) {
                                loginButton.h(settingData.b)
                            }
                        } catch (e: Throwable) {
                            CrashReporter.reportCrash(loginButton, e)
                        }
                    }
                }
            }
            26 -> {
                val reference = target as SessionReference
                val manager = reference.manager
                // With manager.p at 0 or a released reference, no session is acquired and the
                // reference is not added to manager.n.
                if (manager.p == 0 || reference.released) {
                    return
                }
                val looper = manager.t_2
                // A null manager.t_2 throws NullPointerException here.
                looper!!
                val eventDispatcher = reference.eventDispatcher
                val videoSizeProvider = arg as VideoSizeInfo
                reference.session = manager.e(looper, eventDispatcher, videoSizeProvider, false)
                // The reference is added to manager.n only after its session has been assigned.
                manager.n.add(reference)
            }
            27 -> {
                val view = target as View
                val focusListener = arg as TextInputObserver
                // Same guard as kind 25 but keyed on the TextInputObserver class; views other than
                // EditText get no observer.
                var isTracked = CrashReporter.isTracked(TextInputObserver::class.java)
                if (!isTracked) {
                    try {
                        if (view is EditText) {
                            focusListener.attach(view)
                        }
                    } catch (e: Throwable) {
                        CrashReporter.reportCrash(TextInputObserver::class.java, e)
                    }
                }
            }
            28 -> {
                val levelPlayNativeAd = target as LevelPlayNativeAd
                val ironSourceError = arg as IronSourceError
                LevelPlayNativeAd.e(levelPlayNativeAd, ironSourceError)
            }
            else -> {
                // target is a status code and arg a batch of events; codes in ignoredCodes, or in
                // neither set, leave the pending events alone, and ignoredCodes wins when a code
                // is in both sets.
                val list = arg as List<*>
                val intValue = target as Int?
                val hashSet = EventRetryPolicy.ignoredCodes
                if (!CollectionUtils.contains(hashSet, intValue)) {
                    val inbox = EventRetryPolicy.retryCodes
                    if (CollectionUtils.contains(inbox, intValue)) {
                        // With retryAttempts at 0 through 4 each call adds its batch and
                        // increments the count; the sixth call sees 5, clears all pending events,
                        // drops its own batch and resets the count to 0.
                        if (EventRetryPolicy.retryAttempts >= 5) {
                            EventRetryPolicy.pendingEvents().clear()
                            EventRetryPolicy.retryAttempts = 0
                        } else {
                            // Index 0 puts the batch ahead of events already pending.
                            EventRetryPolicy.pendingEvents().addAll(0, list as Collection<Nothing>)
                            EventRetryPolicy.retryAttempts++
                        }
                    }
                }
            }
        }
    }
}
