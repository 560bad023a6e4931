/*
 * Takes the same build-then-store path as sendCachedEvent, but uses a TimedEventFormat and the
 * recurrent persistent-events setting instead of core.
 */
package com.moloco.sdk.internal.services.analytics

import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.TimedEventFormat
import com.moloco.sdk.xenoss.sdkdevkit.android.persistenttransport.PersistentPayloadSink

/**
 * startTimestamp is used only to build the TimedEventFormat, while timestamp goes to the builder
 * as the event time.
 */
suspend fun AnalyticsDependencies.sendTimedEvent(
    timestamp: Long,
    startTimestamp: Long,
) {
    (persistentHttpRequest as PersistentPayloadSink).storeEvent(
        eventRequest = customUserEventBuilderService.storeEvent(
            timestamp = timestamp,
            format = TimedEventFormat(startTimestamp),
            persistable = configService.persistentEvents.recurrent,
        )
    )
}
