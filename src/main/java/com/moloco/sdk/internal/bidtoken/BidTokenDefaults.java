/*
 * Shares the IO coroutine dispatcher through one static constant.
 */
package com.moloco.sdk.internal.bidtoken;

import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.CoroutineDispatcher;

public abstract class BidTokenDefaults {

    public static final CoroutineDispatcher bidTokenFormat = Dispatchers.getIO();
}
