package app.analytics2

import android.os.Bundle
import `in`.LazyFactory

object EventTracker {
    /**
     * Built from managerFactory; initialize is not called here.
     */
    private val trackerLazy = LazyFactory.create(SingletonFactory.managerFactory)

    /**
     * Mask 0 sends to every tracker. Any Throwable is swallowed so logging never fails the caller.
     */
    fun logEvent(eventName: String, params: Bundle?, place: AnalyticsSource) {
        try {
            getTracker().trackEvent(0, eventName, params, place)
        } catch (_: Throwable) {
        }
    }

    fun logSimpleEvent(eventName: String, place: AnalyticsSource) {
        try {
            getTracker().trackEvent(0, eventName, null, place)
        } catch (_: Throwable) {
        }
    }

    /**
     * EveryTime skips deduplication, so every call is tracked.
     */
    fun logNameEveryTime(eventName: String) {
        logSimpleEvent(eventName, AnalyticsSource.EveryTime)
    }

    fun logEveryTime(params: Bundle?, eventName: String) {
        logEvent(eventName, params, AnalyticsSource.EveryTime)
    }

    fun getTracker(): AnalyticsManager {
        return trackerLazy.value as AnalyticsManager
    }
}
