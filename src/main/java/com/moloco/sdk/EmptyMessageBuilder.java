/*
 * Builder for EmptyMessage, created from its default instance by newBuilder or by the builder
 * case.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class EmptyMessageBuilder extends GeneratedMessageLite.Builder {
    public EmptyMessageBuilder(GeneratedMessageLite defaultInstanceFactory) {
        super(defaultInstanceFactory);
    }
}
