/*
 * Builder made by OperationalMetricsConfig.dynamicMethod; it only forwards the default instance to
 * its base.
 */
package com.moloco.sdk;

public final class OperationalMetricsConfigBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public OperationalMetricsConfigBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
