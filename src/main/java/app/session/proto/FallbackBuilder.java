/*
 * Protobuf lite builder that wraps whichever default instance it is given.
 */
package app.session.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class FallbackBuilder extends GeneratedMessageLite.Builder {

    public FallbackBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
