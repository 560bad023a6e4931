package com.moloco.sdk.internal.bidtoken;

import go.v0_2;

import no.d_2;

public abstract class BidTokenDefaults {

    /**
     * Same object as v0_2.d; first access here also initializes v0_2.
     */
    public static final d_2 bidTokenFormat = v0_2.d;
}
