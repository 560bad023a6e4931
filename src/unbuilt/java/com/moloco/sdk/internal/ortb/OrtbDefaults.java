package com.moloco.sdk.internal.ortb;

import in.k;
import in.l;

/**
 * Holds the lazily created ORTB format.
 */
public abstract class OrtbDefaults {

    /**
     * Created on first access rather than at class load, then reused.
     */
    public static final k ortbFormat = l.b(OrtbConfigFactory.INSTANCE);
}
