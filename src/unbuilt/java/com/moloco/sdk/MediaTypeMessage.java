package com.moloco.sdk;

import com.google.protobuf.e1_2;
import com.google.protobuf.i1;

public final class MediaTypeMessage extends com.google.protobuf.b0_2 {
    private static final MediaTypeMessage DEFAULT_INSTANCE;
    private static volatile e1_2 PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    private int type_;

    static {
        MediaTypeMessage mediaTypeMessage = new MediaTypeMessage();
        DEFAULT_INSTANCE = mediaTypeMessage;
        com.google.protobuf.b0_2.z(MediaTypeMessage.class, mediaTypeMessage);
    }

    public static MediaTypeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.b0_2
    public final Object m(int i) {
        switch (MessageMethod.MethodIndex.ordinal(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return new i1(DEFAULT_INSTANCE, "", new Object[]{"type_"});
            case 3:
                return new MediaTypeMessage();
            case 4:
                return new builders.GenericBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (MediaTypeMessage.class) {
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

    public final MediaType getType() {
        int i = this.type_;
        MediaType mediaType = null;
        switch (i) {
            case 0:
                mediaType = MediaType.UNKNOWN_TYPE;
                break;
            case 1:
                mediaType = MediaType.LOGO;
                break;
            case 2:
                mediaType = MediaType.IMAGE;
                break;
            case 3:
                mediaType = MediaType.VIDEO;
                break;
        }
        return mediaType == null ? MediaType.UNRECOGNIZED : mediaType;
    }
}
