/*
 * Protobuf-lite message whose single int field type_ (field number 1) stores a media kind code.
 * The registered default instance, with type_ at 0, is reachable through getDefaultInstance and
 * dynamicMethod. dynamicMethod also supplies new instances, MediaTypeMessageBuilder objects and a
 * parser built on first request. getType turns the stored code into a MediaType constant.
 */
package com.moloco.sdk;

import com.google.protobuf.Parser;

public final class MediaTypeMessage extends com.google.protobuf.GeneratedMessageLite {
    private static final MediaTypeMessage DEFAULT_INSTANCE;
    private static volatile Parser PARSER = null;
    public static final int TYPE_FIELD_NUMBER = 1;
    /**
     * Raw numeric code; getType maps 0 to 3 to named constants and any other value to
     * UNRECOGNIZED.
     */
    private int type_;

    static {
        MediaTypeMessage mediaTypeMessage = new MediaTypeMessage();
        DEFAULT_INSTANCE = mediaTypeMessage;
        registerDefaultInstance(MediaTypeMessage.class, mediaTypeMessage);
    }

    public static MediaTypeMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override // com.google.protobuf.b0_2
    public final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                return newMessageInfo(DEFAULT_INSTANCE, "", new Object[]{"type_"});
            case 3:
                return new MediaTypeMessage();
            case 4:
                return new MediaTypeMessageBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    // Double-checked locking: only the first thread to find PARSER still null
                    // under the lock builds it, and the rest reuse it.
                    synchronized (MediaTypeMessage.class) {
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
        // A code with no case, such as 4 or -1, leaves mediaType null, so the result is
        // UNRECOGNIZED rather than null.
        return mediaType == null ? MediaType.UNRECOGNIZED : mediaType;
    }
}
