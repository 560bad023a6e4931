/*
 * Builder without extra members that simply passes its default message instance to the base
 * builder.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class GeneratedBuilderF extends GeneratedMessageLite.Builder {
    public GeneratedBuilderF(GeneratedMessageLite defaultInstanceFactory) {
        super(defaultInstanceFactory);
    }
}
