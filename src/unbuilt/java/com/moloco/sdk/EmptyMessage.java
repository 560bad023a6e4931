package com.moloco.sdk;

import com.google.protobuf.a0_2;
import com.google.protobuf.b0_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.i1;

public final class EmptyMessage extends b0_2 {
    private static volatile e1_2 PARSER;
    private static final EmptyMessage DEFAULT_INSTANCE;

    public EmptyMessage() {
    }

    public static EmptyMessageBuilder newBuilder() {
        return (EmptyMessageBuilder) DEFAULT_INSTANCE.l();
    }

    // Protobuf-lite dispatch: initialized flag, memoize, message info, new instance, builder, default instance, parser.
    @Override
    public final Object m(int i) {
        switch (MessageMethod.DirInitializer.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                EmptyMessage defaultInstance = DEFAULT_INSTANCE;
                return new i1(defaultInstance, "\u0000\u0000", null);
            case 3:
                return new EmptyMessage();
            case 4:
                return new EmptyMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (EmptyMessage.class) {
                        parser = PARSER;
                        if (parser == null) {
                            parser = new a0_2();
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
        EmptyMessage emptyMessage = new EmptyMessage();
        DEFAULT_INSTANCE = emptyMessage;
        b0_2.z(EmptyMessage.class, emptyMessage);
    }
}
