/*
 * Runs one startup action chosen by `id`, with each id calling into a different library's entry
 * point. Several cases first ask `l8.a_2.b` about a class and skip the work when it returns true.
 * Throwables raised in those cases go to `l8.a_2.a` with the same class, so they never escape
 * `run`. The other ids call straight through without a guard.
 */
package app.startup

import app.startup.g
import android.app.ActivityManager
import com.amazon.device.ads.DtbDeviceRegistration
import com.applovin.impl.zp_2
import com.appsflyer.internal.AFi1cSDK
import com.facebook.appevents.h
import com.facebook.appevents.k
import com.facebook.appevents.p_2
import com.facebook.internal.a0_2
import com.facebook.internal.f0_2
import com.facebook.internal.y0_2
import com.facebook.internal.z0_2
import com.facebook.internal.z_2
import com.facebook.x_2
import com.inmobi.media.g5_2
import com.inmobi.media.gb_2
import com.inmobi.media.h2_2
import com.inmobi.media.ld_2
import com.inmobi.media.o2_2
import com.inmobi.media.o3_2
import com.ironsource.on_2
import com.smaato.sdk.core.util.fi.FunctionUtils
import com.smaato.sdk.nativead.model.NativeSomaAdRequest
import io.bidmachine.r0_2
import java.util.HashSet
import org.json.JSONObject

class StartupTask(val id: Int) : Runnable {
    override fun run() {
        when (id) {
            0 -> if (!l8.a_2.b(g::class.java)) {
                try {
                    val preferences = x_2.a().getSharedPreferences("com.facebook.internal.MODEL_STORE", 0)
                    val stored = preferences.getString("models", null)
                    // A missing or empty stored string starts from an empty JSON object.
                    var models = if (!stored.isNullOrEmpty()) JSONObject(stored) else JSONObject()
                    val requestTimestamp = preferences.getLong("model_request_timestamp", 0L)
                    val enabled = z_2.b(com.facebook.internal.x_2.ModelRequest)
                    val manager = g.a
                    // Cached models are reused for up to three days.
                    var cached = false
                    // The cache is reusable only if model requests are enabled, models were
                    // stored, the manager is not flagged and a timestamp was saved. For example, a
                    // timestamp 1,000 ms old is reused, while one 259,200,001 ms old triggers a
                    // fresh fetch.
                    if (enabled && models.length() != 0 && !l8.a_2.b(manager) && requestTimestamp != 0L) {
                        try {
                            cached = System.currentTimeMillis() - requestTimestamp < 259200000L
                        } catch (e: Throwable) {
                            l8.a_2.a(manager, e)
                        }
                    }
                    if (!cached) {
                        // If fetching returns null, `run` returns at once: nothing is stored, and
                        // `a` and `b` are not called.
                        models = manager.c() ?: return
                        // Saves the fresh models together with the current time, which the age
                        // check compares against on the next run.
                        preferences.edit().putString("models", models.toString())
                            .putLong("model_request_timestamp", System.currentTimeMillis()).apply()
                    }
                    // The models are handed over through `a` before `b` is called.
                    manager.a(models)
                    manager.b()
                } catch (e: Exception) {
                    // Exceptions are ignored here.
                } catch (e: Throwable) {
                    // Only non-Exception throwables reach this handler, since Exceptions are
                    // caught first.
                    l8.a_2.a(g::class.java, e)
                }
            }
            1 -> if (!l8.a_2.b(g::class.java)) {
                try {
                    d8.d_2.a()
                } catch (e: Throwable) {
                    l8.a_2.a(g::class.java, e)
                }
            }
            2 -> if (!l8.a_2.b(g::class.java)) {
                try {
                    if (!l8.a_2.b(y7.a_2::class.java)) {
                        try {
                            // Sets the flag before reading the stored value, so the flag stays
                            // true even if `a0_2.b` throws.
                            y7.a_2.b = true
                            y7.a_2.c = a0_2.b("FBSDKFeatureIntegritySample", x_2.b(), false)
                        } catch (e: Throwable) {
                            l8.a_2.a(y7.a_2::class.java, e)
                        }
                    }
                } catch (e: Throwable) {
                    l8.a_2.a(g::class.java, e)
                }
            }
            3 -> FunctionUtils.a()
            4 -> DtbDeviceRegistration.a()
            5 -> zp_2.c()
            6 -> AFi1cSDK.b()
            7 -> com.facebook.appevents.c_2.a()
            8 -> if (!l8.a_2.b(h::class.java)) {
                try {
                    // Clears `h.c` each time, then calls `h.d` with `TIMER` unless `b1.e.F()`
                    // returns `EXPLICIT_ONLY`.
                    h.c = null
                    if (b1.e.F() != k.EXPLICIT_ONLY) {
                        h.d(p_2.TIMER)
                    }
                } catch (e: Throwable) {
                    l8.a_2.a(h::class.java, e)
                }
            }
            9 -> if (!l8.a_2.b(h::class.java)) {
                try {
                    // The current `h.a` is passed on before it is replaced, so the replacement has
                    // to come second.
                    com.facebook.appevents.i.E(h.a)
                    h.a = jf.c_2(8)
                } catch (e: Throwable) {
                    l8.a_2.a(h::class.java, e)
                }
            }
            10 -> {
                // Collecting the keys into a set means each distinct key gets exactly one `f0_2.f`
                // call, even when several pending entries share it.
                val keys = HashSet<String>()
                var pending: Set<*>? = null
                if (!l8.a_2.b(h::class.java)) {
                    try {
                        pending = h.a.v()
                    } catch (e: Throwable) {
                        l8.a_2.a(h::class.java, e)
                    }
                }
                for (entry in pending!!) {
                    keys.add((entry as com.facebook.appevents.b_2).b)
                }
                for (key in keys) {
                    f0_2.f(key, true)
                }
            }
            11 -> {
                // The flag is captured before the guard, and the `finally` block clears it even
                // when an element's `a(true)` throws. When the guard returns true, the flag is
                // left unchanged.
                val running = z0_2.d
                if (!l8.a_2.b(z0_2::class.java)) {
                    try {
                        try {
                            val iterator = z0_2.b.iterator()
                            while (iterator.hasNext()) {
                                (iterator.next() as y0_2).a(true)
                            }
                        } finally {
                            running.set(false)
                        }
                    } catch (e: Throwable) {
                        l8.a_2.a(z0_2::class.java, e)
                    }
                }
            }
            12 -> on_2.e()
            13 -> NativeSomaAdRequest.b()
            14 -> NativeSomaAdRequest.a()
            15 -> if (!l8.a_2.b(d8.d_2::class.java)) {
                try {
                    val started = d8.d_2.b
                    // Once the flag is set, later runs with id 15 skip `d8.d_2.a.b()`.
                    if (!started.get()) {
                        started.set(true)
                        d8.d_2.a.b()
                    }
                } catch (e: Throwable) {
                    l8.a_2.a(d8.d_2::class.java, e)
                }
            }
            // Nothing to run for this id.
            16 -> {}
            17 -> r0_2.a()
            18 -> r0_2.b()
            19 -> if (!l8.a_2.b(j8.a_2::class.java)) {
                try {
                    // Looks up the `ActivityManager` through the application's system service
                    // named "activity".
                    j8.a_2.a(x_2.a().getSystemService("activity") as ActivityManager)
                } catch (e: Exception) {
                    // Exceptions are ignored here.
                } catch (e: Throwable) {
                    l8.a_2.a(j8.a_2::class.java, e)
                }
            }
            20 -> g5_2.c()
            21 -> gb_2.e()
            22 -> gb_2.a()
            23 -> h2_2.a()
            24 -> ld_2.g()
            25 -> o2_2.a()
            26 -> o3_2.I()
            27 -> o3_2.K()
            28 -> o3_2.G()
            else -> o3_2.E()
        }
    }
}
