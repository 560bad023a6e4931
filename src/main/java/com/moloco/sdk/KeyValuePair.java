/*
 * Protobuf-lite message holding two string fields, name_ and value_ (field numbers 1 and 2), both
 * initialized to the empty string. The static initializer registers a shared default instance.
 * dynamicMethod returns that instance, new instances, a builder or a parser created on first
 * request, depending on the request ordinal. The getters return the stored fields directly.
 */
package com.moloco.sdk;

import com.google.protobuf.Parser;

public final class KeyValuePair extends com.google.protobuf.GeneratedMessageLite {
    private static final KeyValuePair DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    /**
     * Starts null and is set once under the class lock in case 6; volatile makes the built parser
     * visible to later reads that skip the lock.
     */
    private static volatile Parser PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 2;
    private String name_ = "";
    private String value_ = "";

    static {
        KeyValuePair keyValuePair = new KeyValuePair();
        DEFAULT_INSTANCE = keyValuePair;
        registerDefaultInstance(KeyValuePair.class, keyValuePair);
    }

    @Override // com.google.protobuf.b0_2
    public final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"name_", "value_"});
            case 3:
                return new KeyValuePair();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValuePair.class) {
                        // Re-read under the lock so that two threads that both passed the first
                        // null check do not each build a parser.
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

    public final String getName() {
        return this.name_;
    }

    public final String getValue() {
        return this.value_;
    }
}
