/*
 * Runs one start-up or background step chosen by an integer action code. The steps start SDK
 * services, start a monitor or purchase tracker, forward a stored user id, log purchases and
 * subscriptions, or restore a saved app-events session from default shared preferences. Steps that
 * touch AppMonitor, PurchaseHelper or PurchaseTracker first skip the work if CrashGuard already
 * tracks that class. Any Throwable from those steps goes to CrashGuard.handle instead of escaping
 * run.
 */
package app.runnables

import ads.AdsController
import android.preference.PreferenceManager
import app.ads.AdsFacade
import com.facebook.internal.b_2
import com.facebook.x_2
import com.google.android.exoplayer2.source.ads.AdPlaybackState
import com.google.android.material.datepicker.c_2
import com.inmobi.media.we_2
import com.inmobi.sdk.InMobiSdk
import com.inmobi.unifiedId.InMobiUnifiedIdService
import guard.CrashGuard
import launch.SourceAppInfo
import monitoring.AppMonitor
import sessions.SessionTracker
import app.analytics.AnalyticsRegistry
import support.AdGate
import support.PurchaseHelper
import support.PurchaseTracker
import java.util.UUID

class InitTask(val action: Int) : Runnable {

    /**
     * Neither argument is stored, so an instance built this way always runs action 2.
     */
    constructor(controller: AdsController, state: AdPlaybackState) : this(2)

    override fun run() {
        when (action) {
            0 -> we_2.b()
            1 -> InMobiSdk.b()
            2 -> {
                // Always fails with a NullPointerException
                val _null: Any? = null
                _null!!
            }
            3 -> InMobiUnifiedIdService.a()
            4 -> {
                // Monitoring starts only when no settings come back or their e flag is false, and
                // enabled is set after start, so it stays unset if start throws.
                if (!CrashGuard.isTracked(AppMonitor::class.java)) {
                    try {
                        val app = x_2.a()
                        val settings = b_2.a(app)
                        if (settings == null || !settings.e) {
                            AppMonitor.instance.start()
                            AppMonitor.enabled = true
                        }
                    } catch (e: Throwable) {
                        CrashGuard.handle(AppMonitor::class.java, e)
                    }
                }
            }
            5 -> {
                val appKey = AnalyticsRegistry.getClock().getString("af_user_id", null)
                // When af_user_id is absent, setUserIdentifier is not called at all.
                if (appKey != null) AdsFacade.setUserIdentifier(appKey)
            }
            6 -> {
                val app = x_2.a()
                var list: ArrayList<String>? = PurchaseHelper.queryPurchases(app, AdGate.serviceObject)
                // queryPurchases must return a non-null list here, or the !! throws before
                // anything is logged.
                if (list!!.isEmpty()) {
                    // Fall back to the purchase history when no current purchases were found
                    val service = AdGate.serviceObject
                    var history: ArrayList<String>? = null
                    if (!CrashGuard.isTracked(PurchaseHelper::class.java)) {
                        try {
                            val empty = ArrayList<String>()
                            // History is queried only when a service object exists and reflection
                            // finds the billing interface with a getPurchaseHistory method;
                            // otherwise an empty list is used.
                            history = if (service != null) {
                                val helper = PurchaseHelper.instance
                                val serviceClass = helper.findClass(app, "com.android.vending.billing.IInAppBillingService")
                                if (serviceClass != null && helper.findMethod(serviceClass, "getPurchaseHistory") != null) {
                                    helper.toPurchaseList(helper.queryPurchaseHistory(app, service))
                                } else {
                                    empty
                                }
                            } else {
                                empty
                            }
                        } catch (e: Throwable) {
                            CrashGuard.handle(PurchaseHelper::class.java, e)
                        }
                    }
                    // If PurchaseHelper is already tracked or the query threw, history is still
                    // null, and null is what gets logged.
                    list = history
                }
                AdGate.logPurchases(app, list, false)
            }
            7 -> {
                val app = x_2.a()
                val list = PurchaseHelper.queryPurchases(app, AdGate.serviceObject)
                // logPurchases gets false with the general purchase lists and true only with the
                // list queried by type subs.
                AdGate.logPurchases(app, list, false)
                val service = AdGate.serviceObject
                var subsList: ArrayList<String>? = null
                if (!CrashGuard.isTracked(PurchaseHelper::class.java)) {
                    try {
                        val helper = PurchaseHelper.instance
                        subsList = helper.toPurchaseList(helper.queryPurchasesOfType(app, "subs", service))
                    } catch (e: Throwable) {
                        CrashGuard.handle(PurchaseHelper::class.java, e)
                    }
                }
                // subsList is null when PurchaseHelper is tracked or its query threw, and it is
                // passed on regardless.
                AdGate.logPurchases(app, subsList, true)
            }
            8 -> {
                if (!CrashGuard.isTracked(PurchaseTracker::class.java)) {
                    try {
                        PurchaseTracker.instance.startTracking()
                    } catch (e: Throwable) {
                        CrashGuard.handle(PurchaseTracker::class.java, e)
                    }
                }
            }
            9 -> {
                if (!CrashGuard.isTracked(PurchaseTracker::class.java)) {
                    try {
                        PurchaseTracker.instance.startTracking()
                    } catch (e: Throwable) {
                        CrashGuard.handle(PurchaseTracker::class.java, e)
                    }
                }
            }
            else -> {
                // A session is restored only when none is current, so this branch never replaces
                // an existing one.
                if (SessionTracker.currentSession == null) {
                    val p = PreferenceManager.getDefaultSharedPreferences(x_2.a())
                    val start = p.getLong("com.facebook.appevents.SessionInfo.sessionStartTime", 0L)
                    val end = p.getLong("com.facebook.appevents.SessionInfo.sessionEndTime", 0L)
                    val idString = p.getString("com.facebook.appevents.SessionInfo.sessionId", null)

                    // All three stored values must be present, and a time of zero counts as
                    // missing; for example, start 1000 with end 0 leaves currentSession null.
                    if (start != 0L && end != 0L && idString != null) {
                        val info = c_2(start, end)
                        info.a = p.getInt("com.facebook.appevents.SessionInfo.interruptionCount", 0)

                        // Load source info
                        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(x_2.a())
                        // Source info is attached only when the calling package key exists, and
                        // openedByApplink defaults to false if it was not stored.
                        info.f = if (sharedPreferences.contains("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage")) {
                            SourceAppInfo(
                                sharedPreferences.getString("com.facebook.appevents.SourceApplicationInfo.callingApplicationPackage", null),
                                sharedPreferences.getBoolean("com.facebook.appevents.SourceApplicationInfo.openedByApplink", false)
                            )
                        } else {
                            null
                        }
                        info.e = System.currentTimeMillis()
                        // A stored id that is not a valid UUID makes fromString throw
                        // IllegalArgumentException, which this branch does not catch.
                        info.d = UUID.fromString(idString)
                        SessionTracker.currentSession = info
                    } else {
                        SessionTracker.currentSession = null
                    }
                }
            }
        }
    }
}
