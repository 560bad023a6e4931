/*
 * Continuation for ColoredItem.fetch, storing the values fetch keeps across suspension. Once
 * resumed, it records the resume value, sets the sign bit of stateBits, and calls fetch on owner2
 * again with itself.
 */
package app.resources;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.data.RequestOptions;
import app.data.StateValue;
import imageloader.AdsProvider;
import imageloader.ColorEntry;

public final class CoroutineStateB extends ContinuationImpl {
    public int stateBits;
    public final ColoredItem owner2;
    public ColorEntry sourceHolder;
    public AdsProvider cacheEntry;
    public RequestOptions requestState;
    public StateValue sessionKey;
    public int retryCount;
    public ColoredItem owner;
    public Object resumeValue;
    public Object pendingValue;

    public CoroutineStateB(ColoredItem coloredItem, Continuation continuation) {
        super(continuation);
        this.owner2 = coloredItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // The sign bit marks the state as resumed before re-entering the suspend function.
        stateBits |= Integer.MIN_VALUE;
        // The five nulls mean no fresh arguments reach fetch; only this continuation, with its
        // stored fields, goes in.
        return this.owner2.fetch(null, null, null, null, null, this);
    }
}
