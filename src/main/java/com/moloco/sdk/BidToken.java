/*
 * Defines a protobuf-lite message that holds an app key string and a ClientInfo of bid token
 * components. The static initializer creates and registers one default instance, and newBuilder,
 * the builder, default-instance and parser cases of dynamicMethod all start from it.
 * setBidTokenComponents writes the nested message directly onto an existing instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class BidToken extends GeneratedMessageLite {
    public static final int APP_KEY_FIELD_NUMBER = 1;
    public static final int BID_TOKEN_COMPONENTS_FIELD_NUMBER = 2;
    /**
     * The parser is built on first request and is volatile, so threads that read it without the
     * lock see the published parser.
     */
    private static volatile Parser PARSER;
    private static final BidToken DEFAULT_INSTANCE;
    private ClientInfo bidTokenComponents_;
    private String appKey_ = "";

    public BidToken() {
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch: initialized flag, memoize, message info, new instance, builder, default instance, parser.
    @Override
    public final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                // Returning 1 reports every instance as initialized.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // These field names go to the runtime with the info string to describe the schema,
                // and the runtime finds the fields by name, so renaming a field breaks the lookup.
                Object[] objects = {"appKey_", "bidTokenComponents_"};
                BidToken defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new BidToken();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (BidToken.class) {
                        // The second read under the lock stops two threads that both saw null from
                        // each installing a parser.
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

    static {
        BidToken bidToken = new BidToken();
        DEFAULT_INSTANCE = bidToken;
        registerDefaultInstance(BidToken.class, bidToken);
    }

    public static void setBidTokenComponents(BidToken bidToken, ClientInfo clientInfo) {
        // getClass works as a null check: a null bidToken throws NullPointerException before the
        // write, while clientInfo is assigned unchecked.
        bidToken.getClass();
        bidToken.bidTokenComponents_ = clientInfo;
    }
}
