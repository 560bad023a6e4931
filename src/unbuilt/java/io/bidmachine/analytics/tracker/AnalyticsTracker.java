/*
 * Sets up one process-wide EventTracker backed by database storage. track forwards events to it
 * and silently drops them until initialize has run.
 */
package io.bidmachine.analytics.tracker;

import android.content.Context;

import androidx.annotation.NonNull;

import eventtracking.EventTracker;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.entity.Event;
import io.bidmachine.analytics.tracker.storage.db.DbEventStorage;

import java.util.concurrent.atomic.AtomicBoolean;

public abstract class AnalyticsTracker {

    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static EventTracker tracker;

    public static void initialize(@NonNull Context context, @NonNull AnalyticsConfig config) {
        // Only the first call builds storage; later calls keep the first tracker, even with a
        // different config.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        final DbEventStorage eventStorage = new DbEventStorage(context);
        eventStorage.createTable();
        tracker = new EventTracker(config, eventStorage);
    }

    public static void track(Event event) {
        if (tracker != null) {
            tracker.track(event);
        }
    }

}
