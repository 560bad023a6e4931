/*
 * Defines a protobuf-lite message with five strings: language, osv, make, model and hwv. Each
 * static setter stores one string on an existing instance and ORs its own bit into bitField0_, so
 * the mask records which fields were set. The statically registered default instance backs
 * newBuilder and the builder, default-instance and parser cases.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class DeviceInfo2 extends GeneratedMessageLite {
    public static final int HWV_FIELD_NUMBER = 5;
    public static final int LANGUAGE_FIELD_NUMBER = 1;
    public static final int MAKE_FIELD_NUMBER = 3;
    public static final int MODEL_FIELD_NUMBER = 4;
    public static final int OSV_FIELD_NUMBER = 2;
    private static volatile Parser PARSER;
    private static final DeviceInfo2 DEFAULT_INSTANCE;
    /**
     * There is one presence bit per string: language 1, osv 2, make 4, model 8 and hwv 16. For
     * example, calling setLanguage then setModel leaves 1 | 8 = 9, and all five setters give 31.
     */
    private int bitField0_;
    private String language_ = "";
    private String osv_ = "";
    private String make_ = "";
    private String model_ = "";
    private String hwv_ = "";

    public DeviceInfo2() {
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
                // These are schema objects for the runtime, and the named entries are resolved to
                // this class's fields by name.
                Object[] objects = {"bitField0_", "language_", "", "make_", "model_", ""};
                DeviceInfo2 defaultInstance = DEFAULT_INSTANCE;
                return newMessageInfo(defaultInstance,
                        "",
                        objects);
            case 3:
                return new DeviceInfo2();
            case 4:
                return new GeneratedBuilder(DEFAULT_INSTANCE);
            case 5:
                return DEFAULT_INSTANCE;
            case 6:
                Parser parser = PARSER;
                if (parser == null) {
                    synchronized (DeviceInfo2.class) {
                        parser = PARSER;
                        // The check is repeated under the lock so that only one parser is ever
                        // installed, even when several threads saw null at first.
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
        DeviceInfo2 deviceInfo2 = new DeviceInfo2();
        DEFAULT_INSTANCE = deviceInfo2;
        registerDefaultInstance(DeviceInfo2.class, deviceInfo2);
    }

    public static void setOsv(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        // Both arguments are null-checked through getClass, so a null str throws before the bit is
        // set and osv_ keeps its old value.
        str.getClass();
        deviceInfo2.bitField0_ |= 2;
        deviceInfo2.osv_ = str;
    }

    public static void setMake(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        // ORing the bit in leaves the other bits intact: a mask of 3 becomes 7, and calling the
        // setter again changes nothing further.
        deviceInfo2.bitField0_ |= 4;
        deviceInfo2.make_ = str;
    }

    public static void setModel(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        // Bit 8 marks model as set, whatever string is stored.
        deviceInfo2.bitField0_ |= 8;
        deviceInfo2.model_ = str;
    }

    public static void setHwv(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        // hwv uses bit 16, the highest of the five presence bits.
        deviceInfo2.bitField0_ |= 16;
        deviceInfo2.hwv_ = str;
    }

    public static void setLanguage(DeviceInfo2 deviceInfo2, String str) {
        deviceInfo2.getClass();
        // str is checked as well, so a null language throws NullPointerException and leaves both
        // bitField0_ and language_ unchanged.
        str.getClass();
        deviceInfo2.bitField0_ |= 1;
        deviceInfo2.language_ = str;
    }
}
