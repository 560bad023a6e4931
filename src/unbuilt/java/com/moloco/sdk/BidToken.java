package com.moloco.sdk;

import com.google.protobuf.a0_2;
import com.google.protobuf.b0_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.i1;

public final class BidToken extends b0_2 {
    public static final int APP_KEY_FIELD_NUMBER = 1;
    public static final int BID_TOKEN_COMPONENTS_FIELD_NUMBER = 2;
    private static volatile e1_2 PARSER;
    private static final BidToken DEFAULT_INSTANCE;
    private ClientInfo bidTokenComponents_;
    private String appKey_ = "";

    public BidToken() {
    }

    public static DebugFooter newBuilder() {
        return (DebugFooter) DEFAULT_INSTANCE.l();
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
                Object[] objects = {"appKey_", "bidTokenComponents_"};
                BidToken defaultInstance = DEFAULT_INSTANCE;
                return new i1(defaultInstance, "", objects);
            case 3:
                return new BidToken();
            case 4:
                return new DebugFooter(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (BidToken.class) {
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
        BidToken bidToken = new BidToken();
        DEFAULT_INSTANCE = bidToken;
        b0_2.z(BidToken.class, bidToken);
    }

    public static void setBidTokenComponents(BidToken bidToken, ClientInfo clientInfo) {
        bidToken.getClass();
        bidToken.bidTokenComponents_ = clientInfo;
    }
}
