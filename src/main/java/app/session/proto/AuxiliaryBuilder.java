/*
 * Protobuf lite builder bound to the default instance passed to its constructor.
 */
package app.session.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class AuxiliaryBuilder extends GeneratedMessageLite.Builder {

    public AuxiliaryBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
