/*
 * Fans analytics events and ad revenue out to four trackers (ThinkingData, Firebase, AppsFlyer and
 * Facebook), all built in initialize. trackEvent and trackRevenue read a bit mask to choose the
 * target trackers, then pass each one through dispatchEvent or dispatchRevenue. Those methods drop
 * repeat events through shouldTrack, which keeps an in-memory key list for activity-scoped events
 * and a persistent store for app-scoped ones. While the debug flag is on, nothing is sent and
 * events go only to the debug log. AppsFlyer deep links and conversion data return through onEvent
 * and onConversionData to the listener set by setDeepLinkListener.
 */
package app.analytics2

import android.content.Context
import android.os.Bundle
import analytics.AppsFlyerEventLogger
import analytics.AttributionListener
import app.analytics.AnalyticsRegistry
import app.analytics3.AdRevenueTracker
import app.callbacks.TaggedHolder
import app.debug.ImageCacheDebugLog
import facebook.FacebookRevenueReporter
import app.firebase.FirebaseTracker
import app.storage.MmkvStore
import cn.thinkingdata.analytics.TDConfig
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK
import cn.thinkingdata.analytics.ThinkingAnalyticsSDK.AutoTrackEventType
import com.appsflyer.AppsFlyerLib
import com.melnelia.framework.jni.ColorJNI
import com.google.firebase.analytics.FirebaseAnalytics
import com.appsflyer.deeplink.DeepLinkResult
import org.json.JSONObject
import java.util.TimeZone

class AnalyticsManager : EventSink, AttributionListener {
    /**
     * Holds the "priority_eventName" keys of ActivityLifecycle events already sent.
     * LifecycleDelegate2 clears it on stop, so these events can fire again after the next start.
     */
    val activityEvents = ArrayList<Any?>()
    /**
     * The four tracker fields stay null until initialize runs. While a field is null,
     * dispatchEvent and dispatchRevenue return early, so events aimed at that tracker are dropped.
     */
    var thinkingTracker: AdRevenueTracker? = null
    var appsFlyerTracker: AppsFlyerEventLogger? = null
    var facebookTracker: FacebookRevenueReporter? = null
    var firebaseTracker: FirebaseTracker? = null
    private var listener: AttributionListener? = null
    private var context: Context? = null
    /**
     * Each manager lazily builds its own MmkvStore through SingletonFactory kind 0. The store
     * keeps AppLifecycle dedupe keys across launches.
     */
    private val cache = lazy(SingletonFactory.cacheFactory)

    /**
     * Must run before any tracking. It builds the trackers in a fixed order, because the
     * ThinkingData distinct id has to be in place before AppsFlyer is initialised and started.
     */
    fun initialize(context: Context) {
        this.context = context

        val fb = FirebaseTracker().apply {
            this.context = context
        }
        this.firebaseTracker = fb


        val ta = AdRevenueTracker().apply {
            this.context = context
        }
        val taAppId = ColorJNI.thinkingDataId()
        val taUploadUrl = ColorJNI.thinkingDataUrl()
        val tdConfig = TDConfig.getInstance(context, taAppId, taUploadUrl)
        // ThinkingData records event times in UTC, not in the device's local zone.
        tdConfig.setDefaultTimeZone(TimeZone.getTimeZone("UTC"))
        val ta2 = ThinkingAnalyticsSDK.sharedInstance(tdConfig)
        val listOf = ArrayList<AutoTrackEventType>()
        listOf.add(AutoTrackEventType.APP_INSTALL)
        listOf.add(AutoTrackEventType.APP_START)
        listOf.add(AutoTrackEventType.APP_END)
        // The SDK logs install, start and end events by itself, so these need no manual calls.
        ta2.enableAutoTrack(listOf)

        // The ThinkingData distinct id is given to AppsFlyer both as the customer user id and as
        // "ta_distinct_id" extra data. This lets records in the two services be joined.
        val distinctId = ta2.distinctId
        AppsFlyerLib.getInstance().setCustomerUserId(distinctId)
        val map = HashMap<String, Any>()
        map.put("ta_distinct_id", distinctId)
        AppsFlyerLib.getInstance().setAdditionalData(map)
        ta.analyticsSdk = ta2
        this.thinkingTracker = ta

        AnalyticsRegistry.getChannelInfo()
        val appFlyerId = ColorJNI.appFlyerId()

        val appsFlyer = AppsFlyerEventLogger()
        // The AppsFlyer logger gets this manager as its config.
        appsFlyer.config = this
        // Throws if the native call returns no id. No AppsFlyer setup happens in that case, and
        // all trackers built earlier are already in place.
        appFlyerId!!
        appsFlyer.context = context
        val appsFlyerLib = AppsFlyerLib.getInstance()
        // The deep link subscription is registered before init and start, so a link resolved
        // during startup still reaches the callback.
        appsFlyerLib.subscribeForDeepLink { result ->
            // A found deep link hands its value and click data to the listener.
            if (result.status == DeepLinkResult.Status.FOUND) onEvent(result.deepLink.deepLinkValue, result.deepLink.clickEvent)
        }
        appsFlyerLib.init(
            appFlyerId,
            TaggedHolder(18, context, appsFlyer),
            context
        )
        appsFlyerLib.start(context)
        this.appsFlyerTracker = appsFlyer

        val fbReporter = FacebookRevenueReporter().apply {
            appEventsLogger = com.facebook.appevents.AppEventsLogger.newLogger(context)
        }
        // The Facebook reporter is set up last. It is the only tracker built here that is not
        // given the context.
        this.facebookTracker = fbReporter
    }

    /**
     * Passes the event on to the listener from setDeepLinkListener. If no listener is set, the
     * event is dropped.
     */
    override fun onEvent(eventName: String?, eventValues: JSONObject) {
        listener?.onEvent(eventName, eventValues)
    }

    override fun onConversionData(conversionData: Map<String?, Any?>) {
        listener?.onConversionData(conversionData)
    }

    /**
     * statistic is a target mask: 0 means every tracker, bit 1 ThinkingData, 2 AppsFlyer, 4
     * Firebase and 16 Facebook.
     */
    override fun trackRevenue(
        statistic: Int,
        adid: String?,
        identifier: String?,
        token: Double,
        source: String,
        place: AnalyticsSource
    ) {
        // The first matching branch wins, and the bits are tested in the order 1, 4, 2, 16. For
        // example, statistic 6 has bits 4 and 2 set and reaches only Firebase, and 8 matches no
        // branch and reaches no tracker.
        when {
            statistic == 0 -> {
                dispatchRevenue(
                    thinkingTracker,
                    adid,
                    identifier,
                    token,
                    source,
                    place,
                    statistic
                )
                dispatchRevenue(
                    firebaseTracker,
                    adid,
                    identifier,
                    token,
                    source,
                    place,
                    statistic
                )
                dispatchRevenue(
                    appsFlyerTracker,
                    adid,
                    identifier,
                    token,
                    source,
                    place,
                    statistic
                )
                dispatchRevenue(
                    facebookTracker,
                    adid,
                    identifier,
                    token,
                    source,
                    place,
                    statistic
                )
            }

            (statistic and 1) != 0 -> {
                dispatchRevenue(
                    thinkingTracker,
                    adid,
                    identifier,
                    token,
                    source,
                    place,
                    statistic
                )
            }

            (statistic and 4) != 0 -> {
                dispatchRevenue(
                    firebaseTracker,
                    adid,
                    identifier,
                    token,
                    source,
                    place,
                    statistic
                )
            }

            (statistic and 2) != 0 -> {
                dispatchRevenue(
                    appsFlyerTracker,
                    adid,
                    identifier,
                    token,
                    source,
                    place,
                    statistic
                )
            }

            (statistic and 16) != 0 -> {
                dispatchRevenue(
                    facebookTracker,
                    adid,
                    identifier,
                    token,
                    source,
                    place,
                    statistic
                )
            }
        }
    }

    /**
     * Routes value by the same mask and branch order as trackRevenue. For example, value 0 goes to
     * all four trackers and value 3 only to ThinkingData.
     */
    override fun trackEvent(
        value: Int,
        eventName: String,
        params: Bundle?,
        place: AnalyticsSource
    ) {
        when {
            value == 0 -> {
                dispatchEvent(
                    thinkingTracker,
                    eventName,
                    params,
                    place,
                    value
                )
                dispatchEvent(
                    firebaseTracker,
                    eventName,
                    params,
                    place,
                    value
                )
                dispatchEvent(
                    appsFlyerTracker,
                    eventName,
                    params,
                    place,
                    value
                )
                dispatchEvent(
                    facebookTracker,
                    eventName,
                    params,
                    place,
                    value
                )
            }

            (value and 1) != 0 -> {
                dispatchEvent(
                    thinkingTracker,
                    eventName,
                    params,
                    place,
                    value
                )
            }

            (value and 4) != 0 -> {
                dispatchEvent(
                    firebaseTracker,
                    eventName,
                    params,
                    place,
                    value
                )
            }

            (value and 2) != 0 -> {
                dispatchEvent(
                    appsFlyerTracker,
                    eventName,
                    params,
                    place,
                    value
                )
            }

            (value and 16) != 0 -> {
                dispatchEvent(
                    facebookTracker,
                    eventName,
                    params,
                    place,
                    value
                )
            }
        }
    }

    /**
     * Each sub-tracker's own getPriority, not this value, is what dispatch passes down and puts
     * into dedupe keys.
     */
    override fun getPriority(): Int {
        return 0
    }

    private fun dispatchEvent(
        tracker: EventSink?,
        eventName: String,
        params: Bundle?,
        place: AnalyticsSource,
        value: Int
    ) {
        if (tracker == null) {
            return
        }
        // The dedupe check runs once per tracker. Each tracker has its own priority, so each one
        // keeps its own once-only record.
        if (!shouldTrack(eventName, tracker.getPriority(), place)) {
            return
        }
        // When debug is on, the real tracker call is skipped, but the dedupe key from shouldTrack
        // has already been recorded.
        val isDebugEnabled = ImageCacheDebugLog.debugEnabled.value
        if (!isDebugEnabled) {
            tracker.trackEvent(tracker.getPriority(), eventName, params, place)
        }
        val shouldLogAll = value != 0
        // With value 0 the event goes to all four trackers. Logging only on the Firebase pass
        // records it at most once. With a targeted mask, every dispatch is logged.
        if (shouldLogAll || tracker is FirebaseTracker) {
            ImageCacheDebugLog.logEvent(eventName, value, params)
        }
    }

    private fun dispatchRevenue(
        tracker: EventSink?,
        adid: String?,
        identifier: String?,
        token: Double,
        source: String,
        place: AnalyticsSource,
        value: Int
    ) {
        if (tracker == null) return
        // The dedupe name is always "revenue" and does not depend on adid. For example, a tracker
        // with priority 4 uses the key "4_revenue" for every ad unit.
        if (!shouldTrack("revenue", tracker.getPriority(), place)) return

        val isDebugEnabled = ImageCacheDebugLog.debugEnabled.value
        if (!isDebugEnabled) {
            tracker.trackRevenue(tracker.getPriority(), adid, identifier, token, source, place)
        }

        // The debug log entry uses adid as its name, or "ad_revenue" when adid is null.
        val eventName = adid ?: "ad_revenue"

        val shouldLog = value != 0 || tracker is FirebaseTracker
        if (shouldLog) {
            // The bundle is built only for the debug log. The amount goes in twice, as "earnings"
            // and "value", and the currency is always "USD".
            val params = Bundle().apply {
                putDouble("earnings", token)
                putDouble("value", token)
                putString("monetary_value", "USD")
                putString("communication_channel", identifier ?: "")
                putString("categorization", source)
            }
            ImageCacheDebugLog.logEvent(eventName, value, params)
        }
    }

    private fun shouldTrack(
        eventName: String,
        priority: Int,
        place: AnalyticsSource
    ): Boolean {
        // EveryTime skips dedupe and records no key.
        if (place == AnalyticsSource.EveryTime) {
            return true
        }
        // Gives the key for each tracker and event, for example priority 2 and "open" gives
        // "2_open".
        val cacheKey = "${priority}_${eventName}"
        return when (place) {
            AnalyticsSource.ActivityLifecycle -> {
                // Gives true only the first time a key is seen since the last activity stop.
                if (!activityEvents.contains(cacheKey)) {
                    activityEvents.add(cacheKey)
                    true
                } else {
                    false
                }
            }

            AnalyticsSource.AppLifecycle -> {
                // Checks the key in the persistent store, so an AppLifecycle event is sent once
                // per key across launches. Only the key's presence matters, and the stored
                // priority is never read here.
                val store = cache.value as MmkvStore
                val contains = (cacheKey != null) && store.store.containsKey(cacheKey)
                if (!contains) {
                    val store2 = cache.value as MmkvStore
                    store2.putInt(cacheKey, priority)
                    true
                } else {
                    false
                }
            }

            else -> true
        }
    }

    /**
     * Writes attribution as user properties, not as events. Null arguments are left out, and
     * conversionType is always written.
     */
    fun sendConversion(
        conversionType: String,
        convId: String?,
        payload: String?,
        campaignName: String?,
        adId: String?
    ) {
        val tracker = thinkingTracker
        if (tracker != null) {
            val sdk = tracker.analyticsSdk
            if (sdk != null) {
                // For example, conversionType "organic" with every other argument null gives
                // te_ads_object = {"conversion":"organic"}.
                val conversionParams = JSONObject()
                conversionParams.put("conversion", conversionType)
                if (convId != null) {
                    conversionParams.put("media_source", convId)
                }
                if (payload != null) {
                    conversionParams.put("campaign_name", payload)
                }
                if (campaignName != null) {
                    conversionParams.put("ad_group_name", campaignName)
                }
                if (adId != null) {
                    conversionParams.put("ad_name", adId)
                }
                val attrs = JSONObject()
                attrs.put("te_ads_object", conversionParams)
                sdk.user_set(attrs)
            }
        }
        val firebase = firebaseTracker
        // Skipped when Firebase was never set up. Each non-null argument sets one user property
        // under its own name.
        if (firebase != null && firebase.context != null) {
            FirebaseAnalytics.getInstance(firebase.context!!).setUserProperty("app_type", conversionType)
            if (payload != null) {
                FirebaseAnalytics.getInstance(firebase.context!!).setUserProperty("campaign", payload)
            }
            if (adId != null) {
                FirebaseAnalytics.getInstance(firebase.context!!).setUserProperty("creative", adId)
            }
            if (convId != null) {
                FirebaseAnalytics.getInstance(firebase.context!!).setUserProperty("media_source", convId)
            }
            if (campaignName != null) {
                FirebaseAnalytics.getInstance(firebase.context!!).setUserProperty("ad_set", campaignName)
            }
        }
        val appLogger = appsFlyerTracker
        if (appLogger != null) {
        }
        val facebookReporter = facebookTracker
        if (facebookReporter != null) {
        }
    }

    /**
     * The listener receives deep link values and conversion data. Passing null stops forwarding.
     */
    fun setDeepLinkListener(listener: AttributionListener?) {
        this.listener = listener
    }

    /**
     * Has no effect before initialize, because the ThinkingData tracker does not exist yet.
     */
    fun setTrackLogEnabled(enabled: Boolean) {
        if (thinkingTracker != null) {
            ThinkingAnalyticsSDK.enableTrackLog(enabled)
        }
    }
}
