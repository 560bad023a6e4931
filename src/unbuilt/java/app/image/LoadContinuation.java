/*
 * Resume frame for ColorMode.load: invokeSuspend stores the resumed value in result and calls
 * owner.load again with this same frame.
 */
package app.image;

import continuation.ContinuationImpl;
import coroutine.Continuation;
import loading.LoadState;

public final class LoadContinuation extends ContinuationImpl {

    public ColorMode mode;

    public LoadState state;

    public Object data;

    public Object result;

    public final ColorMode owner;

    public int label;

    public LoadContinuation(ColorMode colorMode, Continuation continuation) {
        super(continuation);
        this.owner = colorMode;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets only the sign bit, so label 2 becomes -2147483646.
        this.label |= Integer.MIN_VALUE;
        return this.owner.load(this);
    }
}
