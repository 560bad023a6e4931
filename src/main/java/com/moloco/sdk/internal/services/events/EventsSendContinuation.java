/*
 * Keeps the state for one call of owner.send. It has fields for an event, a session, a timestamp
 * and three intermediate results, all of which send can set on this object.
 */
package com.moloco.sdk.internal.services.events;

import com.moloco.sdk.GeneratedBuilderF;
import com.moloco.sdk.xenoss.sdkdevkit.android.core.services.ServiceSession;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Per-call continuation for {@link CustomUserEventBuilderService#send}.
 */
public final class EventsSendContinuation extends ContinuationImpl {
    public GeneratedBuilderF event;
    public c_2 step;
    public ServiceSession session;
    public Object resultA;
    public long timestampMillis;
    public Object resultB;
    public Object resultC;
    public int resultState;

    public Object result;

    public final c_2 owner;

    public EventsSendContinuation(c_2 owner, Continuation completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object input) {
        this.result = input;
        // Here resultState, not a field called label, is the field whose sign bit is set before
        // send is called again. The resumed value goes into result.
        this.resultState |= Integer.MIN_VALUE;
        return owner.send(0L, null, this);
    }
}
