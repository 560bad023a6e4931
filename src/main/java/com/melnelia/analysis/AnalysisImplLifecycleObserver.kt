/*
 * Clears the activityEvents collection of the shared analytics store when the observed owner is
 * destroyed; creation does nothing.
 */
package com.melnelia.analysis

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner

import app.analytics2.AnalyticsManager as AnalysisStore

internal class AnalysisImplLifecycleObserver(
    private val cache: AnalysisStore
) : DefaultLifecycleObserver {

    override fun onCreate(owner: LifecycleOwner) {
    }

    override fun onDestroy(owner: LifecycleOwner) {
        cache.activityEvents.clear()
    }
}
