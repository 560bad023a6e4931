/*
 * Keeps the state for one call of owner.flush. On resumption it stores the incoming value, sets
 * the sign bit of label without clearing its low bits, and calls flush again.
 */
package com.moloco.sdk.internal.services.events;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Per-call continuation for {@link CustomUserEventBuilderService#flush}.
 */
public final class EventsFlushContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public String eventName;

    public final c_2 owner;

    public EventsFlushContinuation(c_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        this.label |= Integer.MIN_VALUE;
        // flush receives 0L and two nulls as its leading arguments and this object as the last
        // one.
        return owner.flush(0L, null, null, this);
    }
}
