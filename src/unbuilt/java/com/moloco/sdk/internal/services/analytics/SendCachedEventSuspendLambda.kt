/*
 * Builds one event at the given timestamp with DefaultEventFormat and stores it through the
 * persistent request used as a PersistentPayloadSink, with the core persistent-events setting from
 * config.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.DefaultEventFormat
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentPayloadSink

/**
 * The builder runs first, and its result goes straight to storeEvent as eventRequest.
 */
suspend fun AnalyticsDependencies.sendCachedEvent(timestamp: Long) {
    (persistentHttpRequest as PersistentPayloadSink).storeEvent(
        eventRequest = customUserEventBuilderService.storeEvent(
            timestamp = timestamp,
            format = DefaultEventFormat,
            persistable = configService.persistentEvents.core,
        )
    )
}
