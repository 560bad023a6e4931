/*
 * Accumulates revenue amounts in a persisted running total and reports them to Facebook as one USD
 * purchase once the threshold is reached. Other events are forwarded by name.
 */
package facebook

import android.os.Bundle
import app.analytics2.AnalyticsSource
import app.analytics2.EventSink
import com.facebook.appevents.AppEventsLogger
import java.math.BigDecimal
import java.util.Currency

class FacebookRevenueReporter : EventSink {
    @JvmField
    var appEventsLogger: AppEventsLogger? = null
    val cache = lazy(FacebookRecordCacheProvider)
    /**
     * -1.0 marks the total as not yet loaded from the store.
     */
    var accumulatedRevenue = -1.0

    override fun trackRevenue(revenue: Int, productId: String?, result: String?, currency: Double, type: String, behavior: AnalyticsSource) {
        if (accumulatedRevenue < 0.0) {
            accumulatedRevenue = cache.value.store.decodeDouble("revenue_accumulate")
        }
        // The parameter named currency is the amount being added.
        accumulatedRevenue += currency
        // With a threshold of 0.001, a stored 0.0005 plus 0.0003 gives 0.0008 and stays pending,
        // while adding 0.0004 more gives 0.0012, which is reported.
        if (accumulatedRevenue >= minRevenueThreshold) {
            val logger = appEventsLogger
            if (logger != null) {
                val revenueValue = BigDecimal(accumulatedRevenue)
                val usd = Currency.getInstance("USD")
                // Report the accumulated revenue in USD
                logger.logPurchase(revenueValue, usd)
            }
            // The reset also happens when no logger is set, so that amount is not reported.
            accumulatedRevenue = 0.0
        }
        // The total is written after every call, so it survives a restart.
        cache.value.store.encode("revenue_accumulate", accumulatedRevenue)
    }

    override fun trackEvent(eventName: Int, name: String, bundle: Bundle?, behavior: AnalyticsSource) {
        val logger = appEventsLogger
        if (logger != null) {
            logger.logEvent(name, bundle)
        }
    }

    override fun getPriority(): Int = 16

    companion object {
        const val minRevenueThreshold = 0.001
    }
}
