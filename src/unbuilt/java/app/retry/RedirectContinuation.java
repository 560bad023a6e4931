/*
 * Resumable frame for the redirect interceptor: on resume it stores the result, sets the sign bit
 * of stateFlags and re-enters intercept with a null first argument and itself.
 */
package app.retry;

public final class RedirectContinuation extends on.ContinuationBase {
    public RedirectInterceptor current;
    public Object result;
    public int stateFlags;
    public final RedirectInterceptor outer;

    public RedirectContinuation(RedirectInterceptor interceptor, mn.Continuation2 continuation) {
        super(continuation);
        this.outer = interceptor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return this.outer.intercept(null, this);
    }
}
