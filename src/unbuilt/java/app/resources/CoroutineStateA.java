/*
 * Continuation for the suspending ColoredItem.execute, holding the values it keeps across
 * suspension points. When resumed, invokeSuspend stores the resume value, sets the sign bit of
 * stateBits, and calls execute again with this object passed back in.
 */
package app.resources;

import continuations.ContinuationImpl;
import coroutines.Continuation;
import app.data.RequestOptions;
import app.data.StateValue;
import image.BufferResult;
import imageloader.AdsProvider;
import imageloader.ColorEntry;

public final class CoroutineStateA extends ContinuationImpl {
    public int stateBits;
    public final ColoredItem owner2;
    public ColorEntry retryCount;
    public RequestOptions requestState;
    public AdsProvider cachedValue;
    public BufferResult sessionKey;
    public StateValue resultHolder;
    public int partialResult;
    public ColoredItem owner;
    public Object resumeValue;
    public Object pendingValue;

    public CoroutineStateA(ColoredItem coloredItem, Continuation continuation) {
        super(continuation);
        this.owner2 = coloredItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // The sign bit marks the state as resumed before re-entering the suspend function.
        stateBits |= Integer.MIN_VALUE;
        // Every argument except the owner and this continuation is null, so the call carries no
        // new inputs.
        return ColoredItem.execute(this.owner2, null, null, null, null, null, null, this);
    }
}
