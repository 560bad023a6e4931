/*
 * Suspension state for ZipDownloadCollector.emit; when resumed it stores the result in L$0 and
 * calls emit again, passing itself as the continuation.
 */
package app.colordetail;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ServiceContinuation extends ContinuationImpl {
    public int I$0;
    public Object L$0;
    public ZipDownloadCollector service;
    public final ZipDownloadCollector this$0;

    public ServiceContinuation(ZipDownloadCollector serviceProvider, Continuation continuation) {
        super(continuation);
        this.this$0 = serviceProvider;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.L$0 = obj;
        // Flag the continuation as resumed before re-entering the suspend function
        this.I$0 |= Integer.MIN_VALUE;
        return this.this$0.emit(null, this);
    }
}
