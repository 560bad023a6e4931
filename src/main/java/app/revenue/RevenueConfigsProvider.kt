/*
 * Builds, on each call, a new list of three revenue configs whose single value condition uses the
 * thresholds 0.01, 0.05 and 0.1; RevenueReporter uses PROVIDER as its lazy initializer.
 */
package app.revenue

import com.melnelia.housecolor.bean.revenue.RevenueConfig

class RevenueConfigsProvider : Function0<ArrayList<RevenueConfig>> {

    companion object {
        @JvmField
        val PROVIDER = RevenueConfigsProvider()
    }

    override fun invoke(): ArrayList<RevenueConfig> {
        return ArrayList<RevenueConfig>().apply {
            add(RevenueReporter.buildConfig("ad_revenue_001", 0.01))
            add(RevenueReporter.buildConfig("ad_revenue_005", 0.05))
            add(RevenueReporter.buildConfig("ad_revenue_01", 0.1))
        }
    }
}
