/*
 * Runs one of several deferred calls chosen by an integer action code, casting the three untyped
 * slots (target, first, second) to the types that code expects and passing them on. Codes 0
 * through 8 hand the slots straight to static methods or listener callbacks. Any other code treats
 * target as a PixelCaptureRenderer and posts a ColorChanged event on the default EventBus at most
 * once per readiness, clearing isReady before it posts.
 */
package app.runnables

import android.content.Context
import android.os.Handler
import android.view.ViewGroup
import app.color3.ColorChanged
import com.google.android.gms.internal.ads.kl_2
import com.google.android.gms.internal.ads.q0_2
import com.inmobi.commons.core.configs.AdConfig
import com.inmobi.media.d6_2
import com.inmobi.media.f2
import com.inmobi.media.fb_2
import com.inmobi.media.h2_2
import com.inmobi.media.ib_2
import com.inmobi.media.o8
import com.inmobi.media.pd_2
import com.inmobi.media.qe_2
import com.inmobi.media.rc_2
import com.inmobi.media.tc_2
import com.inmobi.media.w6_2
import com.inmobi.media.w8_2
import com.inmobi.unifiedId.InMobiUnifiedIdInterface
import dispatch.ErrorListener
import dispatch.EventTarget
import org.greenrobot.eventbus.EventBus
import app.gl.PixelCaptureRenderer
import media.MediaEventListener
import media.PeriodKey
import org.json.JSONObject

/**
 * Callers must pair each action code with slot values of the matching types, because a mismatch
 * throws ClassCastException inside run on whatever thread runs it.
 */
class DispatchTask(
    val target: Any?,
    val first: Any?,
    val second: Any?,
    val action: Int
) : Runnable {
    override fun run() {
        when (action) {
            0 -> d6_2.a(target as d6_2, first as ib_2, second as Context)
            1 -> fb_2.a(target as fb_2, first as w6_2, second as JSONObject)
            2 -> h2_2.b_2.a(target as f2, first as h2_2.b_2, second as Handler)
            3 -> o8.a(target as o8, first as w8_2, second as ViewGroup)
            4 -> pd_2.b(target as InMobiUnifiedIdInterface, first as JSONObject, second as Error)
            5 -> qe_2.a(target as AdConfig.WebAssetCacheConfig, first as qe_2, second as Context)
            6 -> rc_2.b(target as String, first as Map<*, *>, second as tc_2)
            // After the first cast, target is smart-cast to kl_2, so both a and c are read from
            // that same object.
            7 -> (first as MediaEventListener).onMediaEvent((target as kl_2).a, target.c as PeriodKey, second as q0_2)
            8 -> (first as ErrorListener).onError((target as EventTarget).index, target.periodKey, second as Exception)
            else -> {
                val renderer = target as PixelCaptureRenderer
                if (second == null) {
                    // Nothing to report without a value
                } else if (renderer.isReady) {
                    // Clearing the flag first means a second run with the same renderer posts
                    // nothing until isReady is set back to true.
                    renderer.isReady = false
                    if (renderer.target != null) {
                        // first must be a String here, and it is combined with the renderer's
                        // current recording path and orientation.
                        val event = ColorChanged(
                            first as String,
                            renderer.recordingPath,
                            renderer.orientation
                        )
                        try {
                            EventBus.getDefault().post(event)
                        } catch (e: Throwable) {
                            // Swallow exceptions
                        }
                    }
                }
            }
        }
    }
}
