/*
 * Defines a protobuf lite message with ten fields: byte-string token and state, several nested
 * messages, two Timestamp values and an integer webview version. Some static setters also record
 * presence in bitField0_, one bit for each field they cover, and the schema in m lists that word
 * first. A static initializer registers the default instance. m answers the runtime's method codes
 * from that instance, building InitRequestBuilder builders and an a0_2 parser that is created on
 * first request and cached. getTimestamps substitutes a default instance when the field is unset.
 */
package app.session.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;
import com.google.protobuf.RawMessageInfo;
import com.google.protobuf.Timestamp;
import com.google.protobuf.a0_2;
import enums.EnumSwitch;

public final class InitRequest2 extends GeneratedMessageLite {

    public static final int SESSION_TOKEN_FIELD_NUMBER = 1;
    public static final int TIMESTAMPS_FIELD_NUMBER = 2;
    public static final int PII_FIELD_NUMBER = 3;
    public static final int DEVELOPER_CONSENT_FIELD_NUMBER = 4;
    public static final int WEBVIEW_VERSION_FIELD_NUMBER = 5;
    public static final int CURRENT_STATE_FIELD_NUMBER = 6;
    public static final int TEST_DATA_FIELD_NUMBER = 7;
    public static final int APP_START_TIME_FIELD_NUMBER = 8;
    public static final int SDK_START_TIME_FIELD_NUMBER = 9;
    public static final int LIMITED_SESSION_TOKEN_FIELD_NUMBER = 10;
    private static final InitRequest2 DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    /**
     * Presence bits set by the setters are sessionToken 0x1, pii 0x2, developerConsent 0x4 and
     * limitedSessionToken 0x40. For example, setting sessionToken and then pii leaves 0x3, and
     * then adding limitedSessionToken makes 0x43.
     */
    private int bitField0_;
    private ByteString sessionToken_ = ByteString.EMPTY;
    private Timestamps timestamps_;
    private Pii pii_;
    private GuideType developerConsent_;
    private int webviewVersion_;
    private ByteString currentState_ = ByteString.EMPTY;
    private TestData testData_;
    private Timestamp appStartTime_;
    private Timestamp sdkStartTime_;
    private LimitedSessionToken limitedSessionToken_;

    static {
        InitRequest2 initRequest2 = new InitRequest2();
        DEFAULT_INSTANCE = initRequest2;
        GeneratedMessageLite.registerDefaultInstance(InitRequest2.class, initRequest2);
    }

    public static void setSessionToken(InitRequest2 message, ByteString sessionToken) {
        message.getClass();
        // ORing in bit 0x1 keeps every other field's bit intact, and repeated calls leave it set.
        message.bitField0_ |= 1;
        message.sessionToken_ = sessionToken;
    }

    public static void setTimestamps(InitRequest2 message, Timestamps timestamps) {
        message.getClass();
        timestamps.getClass();
        message.timestamps_ = timestamps;
    }

    public static void setPii(InitRequest2 message, Pii pii) {
        message.getClass();
        message.pii_ = pii;
        message.bitField0_ |= 2;
    }

    public static void setDeveloperConsent(InitRequest2 message, GuideType developerConsent) {
        message.getClass();
        // A null consent throws NullPointerException before any field or bit changes.
        developerConsent.getClass();
        message.developerConsent_ = developerConsent;
        message.bitField0_ |= 4;
    }

    public static void setAppStartTime(InitRequest2 message, Timestamp appStartTime) {
        message.getClass();
        appStartTime.getClass();
        message.appStartTime_ = appStartTime;
    }

    public static void setSdkStartTime(InitRequest2 message, Timestamp sdkStartTime) {
        message.getClass();
        sdkStartTime.getClass();
        message.sdkStartTime_ = sdkStartTime;
    }

    public static void setLimitedSessionToken(InitRequest2 message, LimitedSessionToken limitedSessionToken) {
        message.getClass();
        limitedSessionToken.getClass();
        message.limitedSessionToken_ = limitedSessionToken;
        // Bit 0x40 is set only after the null check has passed, so a rejected call leaves presence
        // unchanged.
        message.bitField0_ |= 0x40;
    }

    public static InitRequest2 getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static InitRequestBuilder newBuilder() {
        return (InitRequestBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    public final ByteString getSessionToken() {
        // Returns ByteString.EMPTY if no token was ever set.
        return sessionToken_;
    }

    public final Timestamps getTimestamps() {
        Timestamps timestamps = this.timestamps_;
        // An unset field is null internally, so callers get the default instance instead and need
        // no null check.
        return (timestamps == null) ? Timestamps.getDefaultInstance() : timestamps;
    }

    // Dispatches on the protobuf method code: initialization flag, message info, new instance, builder, default instance or parser.
    @Override
    public final Object m(int methodToInvoke) {
        Parser parser;
        switch (EnumSwitch.ordinal(methodToInvoke)) {
            case 0:
                // Answers the initialization query with 1 on every call, and case 1 ignores any
                // attempt to store a value.
                return (byte) 1;

            case 1:
                return null;

            case 2:
                // Names must match the declared fields, since the runtime resolves them by name,
                // and bitField0_ comes first as the presence word.
                Object[] objArr = {
                        "bitField0_",
                        "sessionToken_",
                        "timestamps_",
                        "",
                        "developerConsent_",
                        "",
                        "currentState_",
                        "testData_",
                        "appStartTime_",
                        "sdkStartTime_",
                        "limitedSessionToken_",
                };
                return new RawMessageInfo(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new InitRequest2();

            case 4:
                return new InitRequestBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // The volatile PARSER is read without locking, then rechecked inside the class
                // lock so that only one a0_2 is ever created and published.
                parser = PARSER;
                if (parser == null) {
                    synchronized (InitRequest2.class) {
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
}
