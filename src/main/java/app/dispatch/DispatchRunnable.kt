/*
 * Defers one callback, carrying an int code and a payload, against a target object, with kind
 * choosing the receiver and the call. Kinds 0 to 12 each cast target and payload to fixed types.
 * Every other kind treats them as a source dispatcher and its listener. FloodFillFunction posts
 * kind 0 to a ColorView, so run executes later against whatever state the target has by then.
 */
package app.dispatch

import analytics.EventCollector
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.graphics.Point
import android.util.Pair
import androidx.activity.result.ActivityResultRegistry
import androidx.activity.result.contract.ActivityResultContract
import androidx.profileinstaller.DeviceProfileWriter
import androidx.profileinstaller.ProfileInstaller
import com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer
import com.melnelia.color.view.ColorView
import com.inmobi.media.ib_2
import com.inmobi.media.m1
import com.smaato.sdk.interstitial.view.InterstitialAdDelegate
import db.ListenerEntry
import db.ListenerEvent
import handlers.EventHandler
import io.bidmachine.media3.common.util.ListenerSet
import io.bidmachine.media3.exoplayer.drm.DrmSessionEventListener
import io.bidmachine.media3.exoplayer.t0_2
import java.io.Serializable
import java.util.concurrent.CopyOnWriteArraySet
import media.MediaKey
import mediasource.SourceDispatcher
import mediasource.SourceListener
import playback.PlayerInternals

class DispatchRunnable(
    val target: Any,
    val code: Int,
    val payload: Any,
    val kind: Int,
) : Runnable {

    /**
     * Takes payload before code and only reorders them, so DispatchRunnable(view, result, seed, 0)
     * stores result as code and seed as payload.
     */
    constructor(target: Any, payload: Any, code: Int, kind: Int) : this(target, code, payload, kind)

    override fun run() {
        when (kind) {
            0 -> {
                val colorView = target as ColorView
                val point = payload as Point
                val state = colorView.paintData
                if (state != null) {
                    // A region whose color is already colored is ignored, and with no paint data
                    // nothing is reported at all.
                    if (state.isColorColored(code)) return
                    // With no listener set, the click is dropped silently.
                    colorView.listener?.onRegionClick(code, point.x, point.y)
                }
            }
            1 -> {
                val registry = target as ActivityResultRegistry
                val result = payload as ActivityResultContract.SynchronousResult<*>
                // Delivers a result that the contract produced synchronously, under request code
                // code, without launching anything.
                registry.dispatchResult(code, result.value)
            }
            2 -> {
                val registry = target as ActivityResultRegistry
                val exception = payload as IntentSender.SendIntentException
                // Reports a failed IntentSender launch as result code 0, which is
                // Activity.RESULT_CANCELED, with the exception attached as an extra.
                registry.dispatchResult(code, 0, Intent().setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST").putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION", exception))
            }
            3 -> {
                // The writer's diagnostics callback is private to it.
                val diagnostics = DeviceProfileWriter::class.java.getDeclaredField("mDiagnostics").apply { isAccessible = true }
                (diagnostics.get(target) as ProfileInstaller.DiagnosticsCallback).onResultReceived(code, payload)
            }
            4 -> {
                MaxAdPlacer.b(target as MaxAdPlacer, code, payload as Collection<Nothing>)
            }
            5 -> {
                com.monetization.ads.exo.drm.f_2.a_2.e(target as com.monetization.ads.exo.drm.f_2.a_2, payload as com.monetization.ads.exo.drm.f_2, code)
            }
            6 -> {
                InterstitialAdDelegate.p(target as InterstitialAdDelegate, payload as Activity, code)
            }
            7 -> {
                // Iterating a CopyOnWriteArraySet walks a snapshot, so entries added or removed
                // during the loop do not affect this pass.
                for (entry in target as CopyOnWriteArraySet<ListenerEntry>) {
                    // Released entries are skipped. For the rest, a code of -1 records no flag,
                    // but the entry is still marked notified and the event is still invoked.
                    if (!entry.released) {
                        if (code != -1) {
                            entry.flags.add(code)
                        }
                        entry.notified = true
                        val listener = entry.listener
                        (payload as ListenerEvent).invoke(listener)
                    }
                }
            }
            8 -> {
                ListenerSet.a(target as CopyOnWriteArraySet<ListenerSet.ListenerHolder<Any>?>, code, payload as ListenerSet.Event<Any>) 
            }
            9 -> {
                t0_2.g(target as t0_2, payload as Pair<*, *>, code)
            }
            10 -> {
                DrmSessionEventListener.EventDispatcher.f(target as DrmSessionEventListener.EventDispatcher, payload as DrmSessionEventListener, code)
            }
            11 -> {
                (((target as EventHandler).owner as PlayerInternals).eventCollector as EventCollector).onEvent((payload as Pair<Int?, MediaKey?>).first, payload.second, code)
            }
            12 -> {
                m1.a(target as m1, payload as ib_2, code)
            }
            else -> {
                // Any kind not listed above, negative ones included, lands here and forwards the
                // dispatcher's index and periodKey together with code.
                val dispatcher = target as SourceDispatcher
                val listener = payload as SourceListener
                listener.onSourceEvent(dispatcher.index, dispatcher.periodKey, code)
            }
        }
    }
}
