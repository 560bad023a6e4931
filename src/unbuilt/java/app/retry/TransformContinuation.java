/*
 * Resumable frame for OverlayRenderer.transform that also carries a pipeline subject field and an
 * iterator field, which this class never writes. Each resume stores the value, sets the sign bit
 * of stateFlags and calls transform with itself.
 */
package app.retry;

import java.util.Iterator;

public final class TransformContinuation extends on.ContinuationBase {
    public pm.PipelineSubject current;
    public Iterator iterator;
    public Object result;
    public int stateFlags;
    public final OverlayRenderer outer;

    public TransformContinuation(OverlayRenderer outerRenderer, mn.Continuation2 continuation) {
        super(continuation);
        this.outer = outerRenderer;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.stateFlags |= Integer.MIN_VALUE;
        return OverlayRenderer.transform(this.outer, null, this);
    }
}
