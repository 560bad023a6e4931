/*
 * Builds instances for lazy holders. kind 0 gives the persistent dedupe store, named
 * "analysis_behavior" and keyed by device id, and any other kind gives an AnalyticsManager.
 */
package app.analytics2

import app.platform.SdkUtils
import app.storage.MmkvStore

internal class SingletonFactory(
    private val kind: Int
) : Function0<Any> {
    /**
     * Each call makes a new instance, and only the lazy holder keeps it single.
     */
    override fun invoke(): Any = when (kind) {
        0 -> MmkvStore(
            SdkUtils.getDeviceId(),
            "analysis_behavior"
        )
        else -> AnalyticsManager()
    }

    companion object {
        val managerFactory = SingletonFactory(1)
        val cacheFactory = SingletonFactory(0)
    }
}
