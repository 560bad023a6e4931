package com.moloco.sdk.internal.ortb;

import kotlin.Lazy;
import kotlin.LazyKt;

/**
 * Holds the lazily created ORTB format.
 */
public abstract class OrtbDefaults {

    /**
     * Created on first access rather than at class load, then reused.
     */
    public static final Lazy ortbFormat = LazyKt.lazy(OrtbConfigFactory.INSTANCE);
}
