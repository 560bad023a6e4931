/*
 * Keeps the state for one call of p_2.n. On resumption, invokeSuspend saves the incoming value in
 * result and calls owner.n again with this same object.
 */
package com.moloco.sdk.internal.adcap;

import com.google.firebase.messaging.p_2;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Continuation state for the suspending {@link p_2#n} call.
 */
public final class AdCapSignalContinuation extends ContinuationImpl {
    public p_2 spilledOwner;
    public int label;
    public Object result;
    public final p_2 owner;

    public AdCapSignalContinuation(p_2 owner, Continuation completion) { super(completion); this.owner = owner; }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Only the top bit changes: a label of 2 becomes 0x80000002.
        this.label |= Integer.MIN_VALUE;
        return owner.n(this);
    }
}
