/*
 * Builder with no extra state that starts from the default message instance passed to it.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class GeneratedBuilderJ extends GeneratedMessageLite.Builder {
    public GeneratedBuilderJ(GeneratedMessageLite defaultInstanceFactory) {
        super(defaultInstanceFactory);
    }
}
