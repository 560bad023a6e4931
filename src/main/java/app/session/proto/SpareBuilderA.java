/*
 * Protobuf lite builder initialised from a caller-supplied default instance.
 */
package app.session.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class SpareBuilderA extends GeneratedMessageLite.Builder {

    public SpareBuilderA(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
