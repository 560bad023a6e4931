/*
 * Protobuf-lite message with one string field, bidTokenUrl_ (field number 2), which starts as the
 * empty string. A static initializer builds and registers the shared default instance before
 * dynamicMethod can hand it out. dynamicMethod answers each runtime request by ordinal with that
 * instance, a new instance, a builder or a parser built once on demand.
 */
package com.moloco.sdk;

import com.google.protobuf.Parser;

public final class BidTokenConfig extends com.google.protobuf.GeneratedMessageLite {
    public static final int BID_TOKEN_URL_FIELD_NUMBER = 2;
    private static final BidTokenConfig DEFAULT_INSTANCE;
    /**
     * Volatile so that a parser published inside the synchronized block in case 6 is seen fully
     * built by threads that read it without taking the lock.
     */
    private static volatile Parser PARSER;
    private String bidTokenUrl_ = "";

    static {
        BidTokenConfig bidTokenConfig = new BidTokenConfig();
        DEFAULT_INSTANCE = bidTokenConfig;
        registerDefaultInstance(BidTokenConfig.class, bidTokenConfig);
    }

    @Override // com.google.protobuf.b0_2
    public final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The runtime resolves fields by these names, so this string must match the field
                // declared above.
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"bidTokenUrl_"});
            case 3:
                return new BidTokenConfig();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BidTokenConfig.class) {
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
}
