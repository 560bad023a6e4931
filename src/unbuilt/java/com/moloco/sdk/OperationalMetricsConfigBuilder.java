package com.moloco.sdk;

public final class OperationalMetricsConfigBuilder extends com.google.protobuf.z_2 {
    public OperationalMetricsConfigBuilder(com.google.protobuf.b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
