package com.moloco.sdk;

import com.google.protobuf.e1_2;
import com.google.protobuf.i1;

public final class KeyValuePair extends com.google.protobuf.b0_2 {
    private static final KeyValuePair DEFAULT_INSTANCE;
    public static final int NAME_FIELD_NUMBER = 1;
    private static volatile e1_2 PARSER = null;
    public static final int VALUE_FIELD_NUMBER = 2;
    private String name_ = "";
    private String value_ = "";

    static {
        KeyValuePair keyValuePair = new KeyValuePair();
        DEFAULT_INSTANCE = keyValuePair;
        com.google.protobuf.b0_2.z(KeyValuePair.class, keyValuePair);
    }

    @Override // com.google.protobuf.b0_2
    public final Object m(int i) {
        switch (MessageMethod.MethodIndex.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new i1(DEFAULT_INSTANCE, "", new Object[]{"name_", "value_"});
            case 3:
                return new KeyValuePair();
            case 4:
                return new builders.GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (KeyValuePair.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new com.google.protobuf.a0_2();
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
