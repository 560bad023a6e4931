/*
 * Suspension state for ColorFillViewModel.downloadZip, holding the values downloadZip keeps while
 * suspended; on resume it calls downloadZip again, passing itself as the continuation.
 */
package app.colordetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class LoadContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public ColorFillViewModel viewModel;
    public String key;
    public final ColorFillViewModel this$0;

    public LoadContinuation(ColorFillViewModel colorViewModel, Continuation continuation) {
        super(continuation);
        this.this$0 = colorViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // L$0 carries the resumed result back into downloadZip.
        this.L$0 = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.I$0 |= Integer.MIN_VALUE;
        return this.this$0.downloadZip(null, null, this);
    }
}
