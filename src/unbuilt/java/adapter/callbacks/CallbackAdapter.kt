/*
 * Forwards calls from many single-method callback interfaces to one target object, with kind
 * choosing the behaviour in the overrides that serve more than one use. Each method casts target
 * to the type it expects, so an adapter works only for the interface and kind it was built for,
 * and a mismatched target throws ClassCastException. Most overrides pass target straight to a
 * static helper of its type. The progress, error, payload and timestamp methods carry their own
 * logic.
 */
package adapter.callbacks

import android.app.Application

import db.DimensionMath

import extractor.StreamInfo
import extractor.TimestampConverter

import handlers.ResultHandler

import io.bidmachine.media3.extractor.BinarySearchSeeker
import io.bidmachine.media3.extractor.FlacStreamMetadata

import java.util.ArrayList

import kotlin.text.Charsets

import mk.TemplateErrorListener

import net.pubnative.lite.sdk.DeviceInfo
import net.pubnative.lite.sdk.HyBid
import net.pubnative.lite.sdk.TopicManager
import net.pubnative.lite.sdk.api.RequestManager
import net.pubnative.lite.sdk.contentinfo.AdFeedbackActivity
import net.pubnative.lite.sdk.contentinfo.AdFeedbackView
import net.pubnative.lite.sdk.db.DBManager
import net.pubnative.lite.sdk.db.OnDatabaseResetListener
import net.pubnative.lite.sdk.models.AdRequest
import net.pubnative.lite.sdk.models.AdRequestFactory
import net.pubnative.lite.sdk.mraid.MRAIDView
import net.pubnative.lite.sdk.prefs.SessionImpressionPrefs
import net.pubnative.lite.sdk.provider.TopicProvider
import net.pubnative.lite.sdk.utils.HyBidAdvertisingId

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.Util

import reporting.Report
import reporting.ReportSender

import sessions.SessionEvent
import sessions.SessionEvents

import app.dispatch2.Dispatcher

import templates.ErrorCollector

import transport.PayloadTransformer

/**
 * kind is read only by apply, onDatabaseReset, onExpandFailed and timeUsToTargetTime; every other
 * method ignores it, and any unmatched kind takes the else branch.
 */
class CallbackAdapter(val target: Any?, val kind: Int) :
    HyBidAdvertisingId.Listener, OnDatabaseResetListener, TopicProvider.Callback,
    AdRequestFactory.Callback, MRAIDView.OnExpandCreativeFailListener, PayloadTransformer, TemplateErrorListener,
    BinarySearchSeeker.SeekTimestampConverter, TimestampConverter, EventListener.Factory, ResultHandler {

    fun onProgressUpdate(totalBytes: Long, downloadedBytes: Long) {
        val listener = (target as CategoryContent).progressListener
        if (listener != null) {
            // Percent is -1.0f when the total is -1 or zero, which also avoids dividing by zero;
            // for 500 of 2000 bytes it is 500 * 100 / 2000 = 25.0f.
            val f = if (totalBytes == -1L || totalBytes == 0L) -1.0f else (downloadedBytes * 100.0f / totalBytes)
            val j = listener as ColoredItem
            j.progress.bytesDownloaded = downloadedBytes
            j.progress.percentDownloaded = f
            // Only a changed total is stored and announced, so repeated updates with the same
            // length send no further message.
            if (totalBytes != j.contentLength) {
                j.contentLength = totalBytes
                val handler = j.handler
                // With no handler the new length is still stored but nothing is sent; a total of
                // 4294967301 would go out as high 1 and low 5.
                if (handler != null) {
                    // The length is sent split into its high and low 32 bits.
                    handler.obtainMessage(10, (totalBytes shr 32).toInt(), totalBytes.toInt(), j).sendToTarget()
                }
            }
        }
    }

    /**
     * Kind 12 turns a SessionEvent into its encoded text as UTF-8 bytes; every other kind returns
     * the Report unchanged.
     */
    override fun apply(o: Any?): Any? {
        return when (kind) {
            12 -> {
                val event: SessionEvent = o as SessionEvent
                (target as Dispatcher).javaClass
                SessionEvents.SESSION_EVENT_ENCODER.encode(event).toByteArray(Charsets.UTF_8)
            }

            else -> {
                val report: Report = o as Report
                (target as ReportSender).javaClass
                report
            }
        }
    }

    /**
     * The error is appended to the collector's list before the listener runs, so the listener
     * already sees it there; the list must be an ArrayList at runtime or the cast fails.
     */
    override fun onError(e: Exception) {
        val collector = target as ErrorCollector
        (collector.errors as ArrayList<Exception>).add(e)
        collector.listener.onError(e)
    }

    override fun create(call: Call): EventListener {
        return Util.a(target as EventListener, call)
    }

    /**
     * Kind 3 passes the Application to HyBid.b, kind 8 empties the DBManager table, and all other
     * kinds clear the session impression prefs.
     */
    override fun onDatabaseReset() {
        when (kind) {
            3 -> HyBid.b(target as Application)
            8 -> (target as DBManager).nukeTable()
            else -> {
                (target as SessionImpressionPrefs).nukePrefs()
            }
        }
    }

    override fun onExpandFailed() {
        when (kind) {
            6 -> AdFeedbackActivity.a(target as AdFeedbackActivity)
            else -> AdFeedbackView.a(target as AdFeedbackView)
        }
    }

    override fun onHyBidAdvertisingIdFinish(advertisingId: String?, isLAT: Boolean?) {
        DeviceInfo.a(target as DeviceInfo, advertisingId, isLAT)
    }

    override fun onRequestCreated(adRequest: AdRequest?) {
        RequestManager.a(target as RequestManager, adRequest)
    }

    override fun onResult(list: List<*>?) {
        TopicManager.a(target as TopicManager, list)
    }

    /**
     * Kind 14 defers to the FLAC metadata; otherwise microseconds become a sample index clamped to
     * 0..totalSamples-1, so 500000 us at 44100 Hz gives 22050, and a time past the end gives the
     * last sample.
     */
    override fun timeUsToTargetTime(timeUs: Long): Long {
        return when (kind) {
            14 -> (target as FlacStreamMetadata).getSampleNumber(timeUs)
            else -> {
                val info: StreamInfo = target as StreamInfo
                DimensionMath.clamp(timeUs * info.sampleRate / 1000000L, 0L, info.totalSamples - 1L)
            }
        }
    }
}
