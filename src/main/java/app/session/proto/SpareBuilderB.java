/*
 * Protobuf lite builder initialised from a caller-supplied default instance.
 */
package app.session.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class SpareBuilderB extends GeneratedMessageLite.Builder {

    public SpareBuilderB(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
