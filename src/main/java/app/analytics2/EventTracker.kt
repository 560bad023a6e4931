/*
 * Offers a static way in to one shared AnalyticsManager, which is created lazily on first use.
 * Every call sends mask 0, so the event goes to all trackers. Any Throwable is swallowed so that
 * analytics failures never reach the caller.
 */
package app.analytics2

import android.os.Bundle

object EventTracker {
    /**
     * A default lazy is synchronized, so one manager is created even if the first calls come on
     * several threads.
     */
    private val trackerLazy = lazy(SingletonFactory.managerFactory)

    fun logEvent(eventName: String, params: Bundle?, place: AnalyticsSource) {
        try {
            // Mask 0 sends the event to every tracker. Before initialize runs on this manager,
            // every tracker is null and the event is dropped.
            tracker.trackEvent(0, eventName, params, place)
        } catch (_: Throwable) {
        }
    }

    fun logSimpleEvent(eventName: String, place: AnalyticsSource) {
        try {
            tracker.trackEvent(0, eventName, null, place)
        } catch (_: Throwable) {
        }
    }

    fun logNameEveryTime(eventName: String) {
        logSimpleEvent(eventName, AnalyticsSource.EveryTime)
    }

    /**
     * Events sent through the EveryTime helpers skip dedupe, so each call is sent.
     */
    fun logEveryTime(params: Bundle?, eventName: String) {
        logEvent(eventName, params, AnalyticsSource.EveryTime)
    }

    val tracker: AnalyticsManager
        get() = trackerLazy.value as AnalyticsManager

    // The same calls in the forms other callers use.
    fun logEvent(eventName: String, place: AnalyticsSource) = logSimpleEvent(eventName, place)

    fun logEvent(params: Bundle?, eventName: String) = logEveryTime(params, eventName)

    fun track(eventName: String, place: AnalyticsSource) = logSimpleEvent(eventName, place)

    fun track(params: Bundle?, eventName: String) = logEveryTime(params, eventName)
}
