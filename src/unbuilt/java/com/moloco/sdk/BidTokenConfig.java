package com.moloco.sdk;

import com.google.protobuf.e1_2;
import com.google.protobuf.i1;

public final class BidTokenConfig extends com.google.protobuf.b0_2 {
    public static final int BID_TOKEN_URL_FIELD_NUMBER = 2;
    private static final BidTokenConfig DEFAULT_INSTANCE;
    private static volatile e1_2 PARSER;
    private String bidTokenUrl_ = "";

    static {
        BidTokenConfig bidTokenConfig = new BidTokenConfig();
        DEFAULT_INSTANCE = bidTokenConfig;
        com.google.protobuf.b0_2.z(BidTokenConfig.class, bidTokenConfig);
    }

    @Override // com.google.protobuf.b0_2
    public final Object m(int i) {
        switch (MessageMethod.MethodIndex.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new i1(DEFAULT_INSTANCE, "", new Object[]{"bidTokenUrl_"});
            case 3:
                return new BidTokenConfig();
            case 4:
                return new builders.GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (BidTokenConfig.class) {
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
