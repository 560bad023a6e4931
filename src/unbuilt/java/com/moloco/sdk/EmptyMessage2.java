package com.moloco.sdk;

import com.google.protobuf.e1_2;
import com.google.protobuf.i1;

public final class EmptyMessage2 extends com.google.protobuf.b0_2 {
    private static final EmptyMessage2 DEFAULT_INSTANCE;
    private static volatile e1_2 PARSER;

    static {
        EmptyMessage2 emptyMessage2 = new EmptyMessage2();
        DEFAULT_INSTANCE = emptyMessage2;
        com.google.protobuf.b0_2.z(EmptyMessage2.class, emptyMessage2);
    }

    public static EmptyMessageBuilder2 newBuilder() {
        return (EmptyMessageBuilder2) DEFAULT_INSTANCE.l();
    }

    @Override // com.google.protobuf.b0_2
    public final Object m(int i) {
        switch (MessageMethod.MethodIndex.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new i1(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new EmptyMessage2();
            case 4:
                return new EmptyMessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage2.class) {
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
}
