/*
 * Keeps the state for one call of p_2.u. Each resumption stores the incoming value in result and
 * calls owner.u again with this same object.
 */
package com.moloco.sdk.internal.adcap;

import com.google.firebase.messaging.p_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending {@link p_2#u} call.
 */
public final class AdCapRequestContinuation extends ContinuationImpl {
    public p_2 spilledOwner;
    public int label;
    public Object result;
    public final p_2 owner;

    public AdCapRequestContinuation(p_2 owner, Continuation completion) { super(completion); this.owner = owner; }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // OR-ing Integer.MIN_VALUE sets only the sign bit, so a label of 1 becomes 0x80000001 and
        // its low bits are kept.
        this.label |= Integer.MIN_VALUE;
        return owner.u(this);
    }
}
