/*
 * Builder with no members of its own, working from the default message instance it is given.
 */
package com.moloco.sdk;

import com.google.protobuf.GeneratedMessageLite;

public final class GeneratedBuilderD extends GeneratedMessageLite.Builder {
    public GeneratedBuilderD(GeneratedMessageLite defaultInstanceFactory) {
        super(defaultInstanceFactory);
    }
}
