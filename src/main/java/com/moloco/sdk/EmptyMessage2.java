package com.moloco.sdk;

import com.google.protobuf.Parser;

public final class EmptyMessage2 extends com.google.protobuf.GeneratedMessageLite {
    private static final EmptyMessage2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;

    static {
        EmptyMessage2 emptyMessage2 = new EmptyMessage2();
        DEFAULT_INSTANCE = emptyMessage2;
        registerDefaultInstance(EmptyMessage2.class, emptyMessage2);
    }

    public static EmptyMessageBuilder2 newBuilder() {
        return (EmptyMessageBuilder2) DEFAULT_INSTANCE.createBuilder();
    }

    @Override // com.google.protobuf.b0_2
    public final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "\u0000\u0000", null);
            case 3:
                return new EmptyMessage2();
            case 4:
                return new EmptyMessageBuilder2(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage2.class) {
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
