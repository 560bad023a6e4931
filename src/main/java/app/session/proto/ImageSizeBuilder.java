/*
 * Protobuf lite builder that ImageSize creates for its new-builder method code.
 */
package app.session.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class ImageSizeBuilder extends GeneratedMessageLite.Builder {

    public ImageSizeBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
