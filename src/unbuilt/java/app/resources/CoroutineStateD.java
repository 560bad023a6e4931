/*
 * Continuation for Pipeline.proceed, keeping a ColoredItem and the owning Pipeline across
 * suspension. Resuming stores the value, sets the sign bit of stateBits, and calls proceed on
 * owner2 again with null and this object.
 */
package app.resources;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class CoroutineStateD extends ContinuationImpl {
    public int stateBits;
    public final Pipeline owner2;
    public Object resumeValue;
    public ColoredItem requestState;
    public Pipeline owner;

    public CoroutineStateD(Pipeline pipeline, Continuation continuation) {
        super(continuation);
        this.owner2 = pipeline;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // The sign bit marks the state as resumed before re-entering the suspend function.
        stateBits |= Integer.MIN_VALUE;
        return this.owner2.proceed(null, this);
    }
}
