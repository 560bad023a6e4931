/*
 * Defines a protobuf-lite message that groups client details: an idfv string, a privacy message of
 * type ColorCount and a DeviceInfo2 device message. One default instance is created in the static
 * initializer and registered with the runtime. newBuilder and the builder, default-instance and
 * parser cases all derive from that instance. The two static setters store nested messages
 * straight into an existing instance.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ClientInfo extends GeneratedMessageLite {
    public static final int DEVICE_FIELD_NUMBER = 3;
    public static final int IDFV_FIELD_NUMBER = 1;
    private static volatile Parser PARSER;
    public static final int PRIVACY_FIELD_NUMBER = 2;
    private static final ClientInfo DEFAULT_INSTANCE;
    /**
     * bitField0_ is listed first in the schema objects below, so the runtime keeps the message's
     * presence bits here.
     */
    private int bitField0_;
    private ColorCount privacy_;
    private DeviceInfo2 device_;
    private String idfv_ = "";

    public ClientInfo() {
    }

    public static GeneratedBuilder newBuilder() {
        return (GeneratedBuilder) DEFAULT_INSTANCE.createBuilder();
    }

    // Protobuf-lite dispatch: initialized flag, memoize, message info, new instance, builder, default instance, parser.
    @Override
    public final Object dynamicMethod(MethodToInvoke i, Object arg0, Object arg1) {
        switch (i.ordinal()) {
            case 0:
                return (byte) 1;
            case 1:
                return null;
            case 2:
                // These schema objects go to the runtime along with the info string, and the named
                // entries are matched to this class's fields by name.
                Object[] objects = {"bitField0_", "", "privacy_", "device_"};
                ClientInfo defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance, "", objects);
            case 3:
                return new ClientInfo();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (ClientInfo.class) {
                        // The parser is read again inside the lock, so only the first thread to
                        // get there creates it and later callers reuse that one instance.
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

    static {
        ClientInfo clientInfo = new ClientInfo();
        DEFAULT_INSTANCE = clientInfo;
        // DEFAULT_INSTANCE has to be assigned before registration, because the dispatch cases
        // return or build from that field.
        registerDefaultInstance(ClientInfo.class, clientInfo);
    }

    public static void setPrivacy(ClientInfo clientInfo, ColorCount colorCount) {
        // getClass throws NullPointerException on a null clientInfo before anything is written,
        // and colorCount is stored without a check.
        clientInfo.getClass();
        clientInfo.privacy_ = colorCount;
    }

    public static void setDevice(ClientInfo clientInfo, DeviceInfo2 deviceInfo2) {
        // Only clientInfo is null-checked here, and the deviceInfo2 reference is kept as given
        // rather than copied.
        clientInfo.getClass();
        clientInfo.device_ = deviceInfo2;
    }
}
