/*
 * Sinks are told apart by getPriority. trackEvent and trackRevenue both carry the AnalyticsSource
 * that limits how often the event is sent.
 */
package app.analytics2

import android.os.Bundle

/** One analytics destination; its priority is its bit in the routing mask (0 for the fan-out). */
interface EventSink {
    fun getPriority(): Int

    fun trackEvent(value: Int, eventName: String, params: Bundle?, place: AnalyticsSource)

    fun trackRevenue(statistic: Int, adid: String?, identifier: String?, token: Double, source: String, place: AnalyticsSource)
}
