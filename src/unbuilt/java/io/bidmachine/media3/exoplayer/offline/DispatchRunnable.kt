/*
 * Runs one deferred action chosen by an integer kind. Most kinds cast the stored target and
 * argument to the types that branch expects and pass both to a static method on the target's
 * class, while a few branches do the work inline. The constructor fixes all three values and run()
 * only reads them, so a target or argument of the wrong type fails with a ClassCastException when
 * the runnable executes, not when it is built. Branches share no state with each other; the inline
 * ones change fields on their target or, in the fallback branch, a counter and an executor held
 * statically.
 */
package io.bidmachine.media3.exoplayer.offline

import android.content.Context
import android.graphics.SurfaceTexture
import android.media.AudioTrack
import android.net.Uri
import android.widget.RelativeLayout
import androidx.work.ListenableWorker
import androidx.work.impl.workers.ConstraintTrackingWorker
import com.inmobi.ads.AdMetaInfo
import com.inmobi.ads.InMobiBanner
import com.inmobi.media.i8_2
import com.inmobi.media.zc_2
import io.bidmachine.media3.common.AdPlaybackState
import io.bidmachine.media3.common.VideoSize
import io.bidmachine.media3.exoplayer.source.MediaSource
import io.bidmachine.media3.exoplayer.source.ads.c_2
import io.bidmachine.media3.exoplayer.source.m0_2
import io.bidmachine.media3.exoplayer.video.VideoRendererEventListener
import io.bidmachine.media3.exoplayer.video.spherical.SphericalGLSurfaceView
import io.bidmachine.media3.extractor.SeekMap
import io.bidmachine.rendering.model.AdPhaseParams
import k9.a0_2
import k9.d0_2
import k9.e2_2
import k9.g2_2
import k9.m1
import k9.v1_2
import k9.w1
import net.pubnative.lite.sdk.analytics.ReportingController
import net.pubnative.lite.sdk.analytics.ReportingEvent
import net.pubnative.lite.sdk.analytics.tracker.ReportingTracker
import org.json.JSONObject
import java.io.IOException
import java.util.Arrays

/**
 * Runs one of several deferred callbacks, picked by [kind], on [target] with [argument].
 */
class DispatchRunnable(
    val kind: Int,
    val target: Any,
    val argument: Any
) : Runnable {

    /**
     * Needed because kind 14 casts the argument to the generic Function0<Unit>, which cannot be
     * checked at runtime.
     */
    @Suppress("UNCHECKED_CAST")
    override fun run() {
        // Any kind outside 0..28, negatives included, reaches the else branch, which requires an
        // AudioTrack target.
        when (kind) {
            // Kinds 0 through 11 each forward to a static helper on the target's class, with the
            // argument cast to the type that helper takes.
            0 -> DownloadHelper.b(
                target as DownloadHelper,
                argument as IOException
            )

            1 -> t.a(
                target as t,
                argument as DownloadService
            )

            2 -> m0_2.d(
                target as m0_2,
                argument as SeekMap
            )

            3 -> c_2.a(
                target as c_2,
                argument as MediaSource.MediaPeriodId
            )

            4 -> io.bidmachine.media3.exoplayer.source.ads.d_2.a(
                target as io.bidmachine.media3.exoplayer.source.ads.d_2,
                argument as AdPlaybackState
            )

            5 -> VideoRendererEventListener.EventDispatcher.f(
                target as VideoRendererEventListener.EventDispatcher,
                argument as Exception
            )

            6 -> VideoRendererEventListener.EventDispatcher.c(
                target as VideoRendererEventListener.EventDispatcher,
                argument as String
            )

            7 -> VideoRendererEventListener.EventDispatcher.j(
                target as VideoRendererEventListener.EventDispatcher,
                argument as VideoSize
            )

            8 -> SphericalGLSurfaceView.b(
                target as SphericalGLSurfaceView,
                argument as SurfaceTexture
            )

            9 -> io.bidmachine.rendering.internal.adform.html.a_2.g(
                target as io.bidmachine.rendering.internal.adform.html.a_2,
                argument as String
            )

            10 -> io.bidmachine.rendering.internal.adform.video.e.a(
                target as io.bidmachine.rendering.internal.adform.video.e,
                argument as Uri
            )

            11 -> io.bidmachine.rendering.internal.controller.b_2.a(
                target as io.bidmachine.rendering.internal.controller.b_2,
                argument as AdPhaseParams
            )

            12 -> {
                val receiver = target as k9.x_2
                val update = argument as a0_2
                // K is a running count that each update reduces by c. For example, with K at 3 and
                // update.c at 2, K drops to 1 and only L, M and N are recorded; a later update
                // with c of 1 brings K to 0 and runs the full block below.
                receiver.K -= update.c
                val remaining = receiver.K
                if (update.d) {
                    receiver.L = update.e
                    receiver.M = true
                }
                if (update.f) {
                    receiver.N = update.g
                }
                // Only apply the update once every pending acknowledgement has arrived.
                if (remaining == 0) {
                    val content: g2_2 = update.b.a
                    // o0 and p0 reset to -1 and 0 only when q() is false for the receiver's
                    // current n0.a and true for the new content.
                    if (!receiver.n0.a.q() && content.q()) {
                        receiver.o0 = -1
                        receiver.p0 = 0L
                    }
                    if (!content.q()) {
                        // The new content must be a w1. The sizes of its j array and receiver.r
                        // are compared and passed to db.b_2.j, then each receiver.r entry gets the
                        // matching element as its b.
                        val list = Arrays.asList(*(content as w1).j)
                        db.b_2.j(list.size == receiver.r.size)
                        for (index in 0 until list.size) {
                            (receiver.r[index] as k9.w_2).b = list[index] as g2_2
                        }
                    }
                    var changed = true
                    val position: Long
                    // Without M set, position takes the fixed value and changed is false. With M
                    // set, changed turns false only when update.b.b equals n0.b and update.b.d
                    // equals n0.r.
                    if (receiver.M) {
                        if (update.b.b == receiver.n0.b && update.b.d == receiver.n0.r) {
                            changed = false
                        }
                        if (changed) {
                            // content.h fills the shared slot receiver.q for key.a, and position
                            // is info.d plus slot.g. When q() is true or update.b.b.a() is true,
                            // update.b.d is used as is.
                            if (!content.q() && !update.b.b.a()) {
                                val info: m1 = update.b
                                val key: oa.u = info.b
                                val slot: e2_2 = receiver.q
                                content.h(key.a, slot)
                                position = info.d + slot.g
                            } else {
                                position = update.b.d
                            }
                        } else {
                            position = -9223372036854775807L
                        }
                    } else {
                        position = -9223372036854775807L
                        changed = false
                    }
                    // Clearing M before q0 means the next batch sees M set only if one of its own
                    // updates sets d.
                    receiver.M = false
                    receiver.q0(update.b, 1, receiver.N, false, changed, receiver.L, position, -1, false)
                }
            }

            13 -> {
                val message = argument as v1_2
                target as d0_2
                try {
                    // Entering the message's monitor, even with an empty body, makes writes made
                    // under that lock by other threads visible before handleMessage reads d and e.
                    synchronized(message) {}
                    try {
                        message.a.handleMessage(message.d, message.e)
                    } finally {
                        // The finally block calls message.b(true) even when handleMessage throws.
                        message.b(true)
                    }
                } catch (error: k9.m_2) {
                    db.b_2.q("Unexpected error delivering message on external thread.", error)
                    throw RuntimeException(error)
                }
            }

            // Kinds 14 through 27 forward the same way. Kind 18 is the exception: the Context is
            // the target and the controller is the argument.
            14 -> InMobiBanner.a(
                target as InMobiBanner,
                argument as Function0<Unit>
            )

            15 -> ReportingController.b(
                target as ReportingController,
                argument as ReportingEvent
            )

            16 -> ReportingController.a(
                target as ReportingController,
                argument as ReportingTracker
            )

            17 -> {
                target as ConstraintTrackingWorker
                argument as td.r_2
                // The check of d and the completion of f are made under target.c's lock. When d is
                // set, f gets a Retry result through i; otherwise it gets the argument through k.
                synchronized(target.c) {
                    if (target.d) {
                        target.f.i(ListenableWorker.Result.Retry())
                    } else {
                        target.f.k(argument)
                    }
                }
            }

            18 -> com.inmobi.ads.controllers.a_2.a(
                target as Context,
                argument as com.inmobi.ads.controllers.a_2
            )

            19 -> com.inmobi.ads.controllers.a_2.a(
                target as com.inmobi.ads.controllers.a_2,
                argument as zc_2
            )

            20 -> com.inmobi.ads.controllers.a_2.a(
                target as com.inmobi.ads.controllers.a_2,
                argument as JSONObject
            )

            21 -> com.inmobi.ads.controllers.a_2.e.a(
                target as i8_2,
                argument as com.inmobi.ads.controllers.a_2
            )

            22 -> com.inmobi.ads.controllers.b_2.a(
                target as com.inmobi.ads.controllers.b_2,
                argument as RelativeLayout
            )

            23 -> com.inmobi.ads.controllers.e.n(
                target as com.inmobi.ads.controllers.e,
                argument as AdMetaInfo
            )

            24 -> com.inmobi.ads.controllers.e.s(
                target as com.inmobi.ads.controllers.e,
                argument as zc_2
            )

            25 -> com.inmobi.ads.controllers.e.q(
                target as com.inmobi.ads.controllers.e,
                argument as ByteArray
            )

            26 -> com.inmobi.ads.controllers.e.v(
                target as com.inmobi.ads.controllers.e,
                argument as com.inmobi.ads.banner.a_2
            )

            27 -> com.inmobi.ads.controllers.e.j(
                target as com.inmobi.ads.controllers.e,
                argument as String
            )

            28 -> {
                val source = target as eb.q_2
                db.d0_2.a
                val collector: l9.e = source.b.b.u
                val eventData: l9.a_2 = collector.p()
                // Event code 1012 is sent with the data from collector.p() and an l9.c_2 built
                // from that data, the string argument and 1.
                collector.q(eventData, 1012, l9.c_2(eventData, argument as String, 1))
            }

            else -> {
                val audioTrack = target as AudioTrack
                val releaseCallback = argument as cn.thinkingdata.analytics.j
                // The finally block calls releaseCallback.h() and decrements the counter even if
                // flush or release throws.
                try {
                    audioTrack.flush()
                    audioTrack.release()
                } finally {
                    releaseCallback.h()
                    // The shared release executor is shut down once no release is pending.
                    synchronized(m9.a0_2.d0) {
                        // The decrement and the test run under d0's lock, so two releases that
                        // finish together see different counts, and only the one that reaches zero
                        // shuts down e0 and clears it.
                        if (--m9.a0_2.f0 == 0) {
                            m9.a0_2.e0.shutdown()
                            m9.a0_2.e0 = null
                        }
                    }
                }
            }
        }
    }
}
