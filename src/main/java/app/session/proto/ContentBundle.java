/*
 * Defines a protobuf lite message holding an integer version as field 1 and a byte payload as
 * field 2. A static initializer registers the shared default instance before anything else runs.
 * The protobuf runtime then calls dynamicMethod to get schema info, new instances,
 * AuxiliaryBuilder builders and a parser that is created once and cached. Static setters write
 * fields directly on the message they are given.
 */
package app.session.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ContentBundle extends GeneratedMessageLite {

    public static final int VERSION_FIELD_NUMBER = 1;
    public static final int CONTENT_FIELD_NUMBER = 2;
    private static final ContentBundle DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int version_;
    /**
     * Starts as the empty byte string rather than null, so an unset payload reads as zero bytes.
     */
    private ByteString content_ = ByteString.EMPTY;

    static {
        ContentBundle contentBundle = new ContentBundle();
        DEFAULT_INSTANCE = contentBundle;
        GeneratedMessageLite.registerDefaultInstance(ContentBundle.class, contentBundle);
    }

    public static void setVersion(ContentBundle message, int version) {
        message.version_ = version;
    }

    public static void setContent(ContentBundle message, ByteString content) {
        // Both getClass calls throw NullPointerException on a null argument before the field is
        // written, so a rejected call leaves the message unchanged.
        message.getClass();
        content.getClass();
        message.content_ = content;
    }

    public static AuxiliaryBuilder newBuilder() {
        // The cast holds because createBuilder goes through dynamicMethod case 4, which builds an
        // AuxiliaryBuilder; changing either one means changing the other.
        return (AuxiliaryBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Dispatches on the protobuf method code: initialization flag, message info, new instance, builder, default instance or parser.
    @Override
    public final Object dynamicMethod(MethodToInvoke methodToInvoke, Object arg0, Object arg1) {
        Parser parser;
        switch (methodToInvoke.ordinal()) {
            case 0:
                return (byte) 1;

            case 1:
                return null;

            case 2:
                Object[] objArr = {"version_", "content_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new ContentBundle();

            case 4:
                return new AuxiliaryBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                parser = PARSER;
                if (parser == null) {
                    // Rechecks under the class lock so that concurrent first calls share one
                    // parser.
                    synchronized (ContentBundle.class) {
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
