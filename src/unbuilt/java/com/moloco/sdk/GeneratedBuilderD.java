package com.moloco.sdk;

import com.google.protobuf.b0_2;
import com.google.protobuf.z_2;

public final class GeneratedBuilderD extends z_2 {
    public GeneratedBuilderD(b0_2 defaultInstanceFactory) {
        super(defaultInstanceFactory);
    }
}
