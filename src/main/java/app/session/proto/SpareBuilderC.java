/*
 * Protobuf lite builder initialised from a caller-supplied default instance.
 */
package app.session.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class SpareBuilderC extends GeneratedMessageLite.Builder {

    public SpareBuilderC(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
