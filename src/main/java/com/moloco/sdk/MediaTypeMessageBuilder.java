/*
 * Builder made by MediaTypeMessage.dynamicMethod; it only forwards the default instance to its
 * base.
 */
package com.moloco.sdk;

public final class MediaTypeMessageBuilder extends com.google.protobuf.GeneratedMessageLite.Builder {
    public MediaTypeMessageBuilder(com.google.protobuf.GeneratedMessageLite defaultInstance) {
        super(defaultInstance);
    }
}
