/*
 * Protobuf-lite message holding a collection switch (field 1, boolean) and a URL string (field 2),
 * false and empty by default. The static initializer registers the shared default instance that
 * getDefaultInstance and dynamicMethod return. dynamicMethod also makes new instances,
 * OperationalMetricsConfigBuilder objects and a parser created once on demand. The two getters
 * return the stored fields unchanged.
 */
package com.moloco.sdk;

import com.google.protobuf.Parser;

public final class OperationalMetricsConfig extends com.google.protobuf.GeneratedMessageLite {
    private static final OperationalMetricsConfig DEFAULT_INSTANCE;
    public static final int OPERATIONAL_METRICS_URL_FIELD_NUMBER = 2;
    public static final int OPERTATIONAL_METRICS_COLLECTION_ENABLED_FIELD_NUMBER = 1;
    private static volatile Parser PARSER = null;
    private boolean opertationalMetricsCollectionEnabled_;
    private String operationalMetricsUrl_ = "";

    static {
        OperationalMetricsConfig operationalMetricsConfig = new OperationalMetricsConfig();
        DEFAULT_INSTANCE = operationalMetricsConfig;
        registerDefaultInstance(OperationalMetricsConfig.class, operationalMetricsConfig);
    }

    public static OperationalMetricsConfig getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.b0_2
    public final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // These strings must match the field names declared above, since the runtime
                // resolves the fields by name. Renaming a field without updating this array breaks
                // building the message info.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"opertationalMetricsCollectionEnabled_", "operationalMetricsUrl_"});
            case 3:
                return new OperationalMetricsConfig();
            case 4:
                return new OperationalMetricsConfigBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Locking on the class object makes concurrent first calls for the parser wait
                    // for one another.
                    synchronized (OperationalMetricsConfig.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                            PARSER = parser;
                        }
                    }
                }
                return parser;
            default:
                throw new UnsupportedOperationException();
        }
    }

    public final String getOperationalMetricsUrl() {
        return this.operationalMetricsUrl_;
    }

    /**
     * Reads opertationalMetricsCollectionEnabled_, which is false on the default instance and
     * whenever the field was never set.
     */
    public final boolean isMetricsCollectionEnabled() {
        return this.opertationalMetricsCollectionEnabled_;
    }
}
