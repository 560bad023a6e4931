/*
 * Resumable frame for OverlayRenderer.send: each resume records the value, sets the top bit of
 * stateFlags and calls send again with null arguments and itself.
 */
package app.retry;

public final class SendContinuation extends on.ContinuationBase {
    public Object result;
    public int stateFlags;
    public final OverlayRenderer outer;

    public SendContinuation(OverlayRenderer outerRenderer, mn.Continuation2 continuation) {
        super(continuation);
        this.outer = outerRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return OverlayRenderer.send(this.outer, null, null, this);
    }
}
