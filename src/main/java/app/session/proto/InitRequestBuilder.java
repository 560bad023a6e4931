/*
 * Protobuf lite builder that InitRequest2 creates when asked for a new builder.
 */
package app.session.proto;

import com.google.protobuf.GeneratedMessageLite;

public final class InitRequestBuilder extends GeneratedMessageLite.Builder {

    public InitRequestBuilder(GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
