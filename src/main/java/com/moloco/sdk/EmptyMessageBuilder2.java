/*
 * Builder for EmptyMessage2; it only forwards the default instance to its base.
 */
package com.moloco.sdk;

public final class EmptyMessageBuilder2 extends com.google.protobuf.GeneratedMessageLite.Builder {
    public EmptyMessageBuilder2(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
