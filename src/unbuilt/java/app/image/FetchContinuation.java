/*
 * Resume frame for ColorMode.fetch: invokeSuspend saves the resumed value and re-enters
 * owner.fetch with null and itself.
 */
package app.image;

import java.io.IOException;

import continuation.ContinuationImpl;
import coroutine.Continuation;

public final class FetchContinuation extends ContinuationImpl {

    public Object result;

    public final ColorMode owner;

    public int label;

    public FetchContinuation(ColorMode colorMode, Continuation continuation) {
        super(continuation);
        this.owner = colorMode;
    }

    @Override
    public final Object invokeSuspend(Object obj) throws IOException {
        this.result = obj;
        // Only the sign bit is set: label 1 becomes -2147483647, keeping its low bits.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetch(null, this);
    }
}
