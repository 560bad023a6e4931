/*
 * Holds the state a suspended CacheRepository.loadInitBean call needs to resume and, when resumed,
 * re-enters that method with itself.
 */
package app.cache.sync;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Suspension state of CacheRepository.loadInitBean.
public final class LoadInitBeanContinuation extends ContinuationImpl {
    public int label;
    public Object result;
    public CacheRepository repository;
    public final CacheRepository store;

    public LoadInitBeanContinuation(CacheRepository store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Flags the resume in the sign bit while the low bits keep the step; a label of 0 becomes
        // Integer.MIN_VALUE.
        this.label |= Integer.MIN_VALUE;
        return this.store.loadInitBean(this);
    }
}
