package unnamed;

import com.google.protobuf.a0_2;
import com.google.protobuf.b0_2;
import com.google.protobuf.e1_2;
import com.google.protobuf.i;
import com.google.protobuf.i1;

import java.io.InputStream;

import proto.MethodOrdinals;

public final class DataMessage extends b0_2 {
    public static final int DATA_FIELD_NUMBER = 1;
    private static final DataMessage DEFAULT_INSTANCE;
    private static volatile e1_2 PARSER;
    private i data_ = i.c;

    static {
        DataMessage dataMessage = new DataMessage();
        DEFAULT_INSTANCE = dataMessage;
        b0_2.z(DataMessage.class, dataMessage);
    }

    public static void setData(DataMessage message, i data) {
        data.getClass();
        message.data_ = data;
    }

    public static DataMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.l();
    }

    public static DataMessage parseFrom(InputStream inputStream) {
        return (DataMessage) b0_2.w(DEFAULT_INSTANCE, inputStream);
    }

    public final i getData() {
        return this.data_;
    }

    @Override // com.google.protobuf.b0_2
    public final Object m(int i) {
        switch (MethodOrdinals.ordinalOf(i)) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                Object[] objects = {"data_"};
                DataMessage defaultInstance = DEFAULT_INSTANCE;
                return new i1(defaultInstance, "", objects);
            case 3:
                return new DataMessage();
            case 4:
                return new Builder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                e1_2 parser = PARSER;
                if (parser == null) {
                    synchronized (DataMessage.class) {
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
