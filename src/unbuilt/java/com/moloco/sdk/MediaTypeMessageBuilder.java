package com.moloco.sdk;

public final class MediaTypeMessageBuilder extends com.google.protobuf.z_2 {
    public MediaTypeMessageBuilder(com.google.protobuf.b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
