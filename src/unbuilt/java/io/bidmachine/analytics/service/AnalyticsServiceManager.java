/*
 * Builds analytics services once per process from the configured metric list and starts them with
 * the application context. initialize is guarded by an atomic flag, so only the first call builds
 * and starts services, and later calls do nothing. The list is static and copy-on-write, so
 * startServices can iterate it while services are being added. startServices can also be called on
 * its own to start the services already registered.
 */
package io.bidmachine.analytics.service;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import io.bidmachine.analytics.AnalyticsConfig;
import io.bidmachine.analytics.Utils;
import io.bidmachine.analytics.entity.AnalyticsMetricConfig;
import io.bidmachine.analytics.service.imp.is.IsImpService;
import io.bidmachine.analytics.service.imp.m.MImpService;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

import servicesupport.ServiceSupport;

public abstract class AnalyticsServiceManager {

    private static final AtomicBoolean initialized = new AtomicBoolean(false);
    private static final List<AnalyticsService> services = new CopyOnWriteArrayList<>();

    public static void startServices(@NonNull Context context) {
        // Every service gets the application context, not the context the caller passed.
        final Context safe = context.getApplicationContext();
        for (AnalyticsService service : services) {
            service.start(safe);
        }
    }

    public static void initialize(@NonNull Context context, @NonNull AnalyticsConfig config) {
        // compareAndSet turns false into true only once; a second caller returns at once, even if
        // the first is still adding services.
        if (!initialized.compareAndSet(false, true)) {
            return;
        }
        for (AnalyticsMetricConfig analyticsMetricConfig : config.getAnalyticsMetricConfigList()) {
            // A failure for one metric config is swallowed, so the remaining configs still get
            // their services.
            try {
                // When this is true, createService returns null for both known names, so
                // debuggable builds register no services.
                final boolean isNotRelease = Utils.isDebuggable(context);
                final String name = analyticsMetricConfig.getEventName();
                final AnalyticsService service = createService(name, analyticsMetricConfig, isNotRelease);
                if (service != null) {
                    services.add(service);
                }
            } catch (Throwable e) {
                // skip
            }
        }
        startServices(context);
    }

    // Impression services are only created for non-debuggable builds
    @Nullable
    private static AnalyticsService createService(String name,
                                                  AnalyticsMetricConfig analyticsMetricConfig,
                                                  boolean isNotRelease) {
        // Any other name returns null and the caller adds nothing; a null name makes the string
        // switch throw, which initialize's catch swallows.
        switch (name) {
            case "isimp":
                return isNotRelease ? null : new IsImpService(analyticsMetricConfig, new ServiceSupport(null));
            case "mimp":
                return isNotRelease ? null : new MImpService(analyticsMetricConfig, new ServiceSupport(null));
            default:
                return null;
        }
    }

}
