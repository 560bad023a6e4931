package com.moloco.sdk;

public final class EmptyMessageBuilder2 extends com.google.protobuf.z_2 {
    public EmptyMessageBuilder2(com.google.protobuf.b0_2 defaultInstance) {
        super(defaultInstance);
    }
}
