/*
 * Protocol-buffer lite message with a single bytes field, field number 1, which starts empty. A
 * shared default instance is created and registered when the class loads, and the runtime drives
 * creation, builders and parsing through dynamicMethod.
 */
package unnamed;

import com.google.protobuf.ByteString;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

import java.io.InputStream;

import app.session.proto.SpareBuilderA;

public final class DataMessage extends GeneratedMessageLite {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final DataMessage DEFAULT_INSTANCE;
    /**
     * Created lazily in dynamicMethod; volatile so a parser published by one thread is seen fully
     * built by others.
     */
    private static volatile Parser PARSER;
    private ByteString data_ = ByteString.EMPTY;

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        // Registration lets the runtime find the default instance for this class.
        registerDefaultInstance(DataMessage.class, dataMessage);
    }

    public static void setData(DataMessage message, ByteString data) {
        // Calling getClass on the argument throws NullPointerException for null before the field
        // changes.
        data.getClass();
        message.data_ = data;
    }

    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static SpareBuilderA newBuilder() {
        return (SpareBuilderA) DEFAULT_INSTANCE.createBuilder();
    }

    public static DataMessage parseFrom(InputStream inputStream) throws java.io.IOException {
        // Parsing starts from the shared default instance.
        return (DataMessage) parseFrom(DEFAULT_INSTANCE, inputStream);
    }

    public final ByteString getData() {
        return this.data_;
    }

    @Override // com.google.protobuf.b0_2
    public final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        // Branches on the ordinal of MethodToInvoke, in the runtime's order: get memoized
        // initialized, set it, message info, new instance, new builder, default instance, parser.
        switch (i.ordinal()) {
            case 0:
                // A message with no required fields is always initialized, so 1 is reported.
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // The message info names the one Java field that holds field 1.
                Object[] objects = {"data_"};
                DataMessage defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new DataMessage();
            case 4:
                return new SpareBuilderA(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                // Double-checked locking: the unlocked read skips the lock once set, and the
                // second read inside the lock stops two threads from each creating a parser.
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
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
