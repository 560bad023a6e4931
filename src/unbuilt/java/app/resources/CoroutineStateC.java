/*
 * Continuation for ColoredItem.intercept, saving a Pipeline and the owner across suspension. On
 * resume it records the value, sets the sign bit of stateBits, and re-enters intercept on owner2
 * with a null argument and itself.
 */
package app.resources;

import continuations.ContinuationImpl;
import coroutines.Continuation;

public final class CoroutineStateC extends ContinuationImpl {
    public int stateBits;
    public final ColoredItem owner2;
    public Object resumeValue;
    public Pipeline requestState;
    public ColoredItem owner;

    public CoroutineStateC(ColoredItem coloredItem, Continuation continuation) {
        super(continuation);
        this.owner2 = coloredItem;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.resumeValue = obj;
        // The sign bit marks the state as resumed before re-entering the suspend function.
        stateBits |= Integer.MIN_VALUE;
        return this.owner2.intercept(null, this);
    }
}
