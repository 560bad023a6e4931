/*
 * Defines a protobuf lite message holding two integers, width as field 1 and height as field 2,
 * both zero until set. Its static initializer registers the default instance. dynamicMethod builds
 * everything from that instance: schema info, ImageSizeBuilder builders and a parser created on
 * first request and cached.
 */
package app.session.proto;

import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Parser;

public final class ImageSize extends GeneratedMessageLite {

    public static final int WIDTH_FIELD_NUMBER = 1;
    public static final int HEIGHT_FIELD_NUMBER = 2;
    private static final ImageSize DEFAULT_INSTANCE;
    private static volatile Parser PARSER;
    private int width_;
    private int height_;

    static {
        ImageSize imageSize = new ImageSize();
        DEFAULT_INSTANCE = imageSize;
        GeneratedMessageLite.registerDefaultInstance(ImageSize.class, imageSize);
    }

    public static void setWidth(ImageSize message, int width) {
        message.width_ = width;
    }

    public static void setHeight(ImageSize message, int height) {
        message.height_ = height;
    }

    public static ImageSizeBuilder newBuilder() {
        // The cast is valid only while case 4 keeps returning an ImageSizeBuilder.
        return (ImageSizeBuilder) DEFAULT_INSTANCE.createBuilder();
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
                // These names must match the private fields exactly, because the runtime finds
                // them by name when it builds the schema.
                Object[] objArr = {"width_", "height_"};
                return newMessageInfo(DEFAULT_INSTANCE, "", objArr);

            case 3:
                return new ImageSize();

            case 4:
                return new ImageSizeBuilder(DEFAULT_INSTANCE);

            case 5:
                return DEFAULT_INSTANCE;

            case 6:
                // Double-checked locking: the volatile read skips the lock once a parser exists,
                // and the second check under the lock stops two threads from each creating one.
                parser = PARSER;
                if (parser == null) {
                    synchronized (ImageSize.class) {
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
