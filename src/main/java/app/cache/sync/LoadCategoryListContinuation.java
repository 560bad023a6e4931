/*
 * Holds what a suspended CacheRepository.loadCategoryList call needs to resume: the category, the
 * resume value, a step counter and the repository it runs on.
 */
package app.cache.sync;

import com.melnelia.housecolor.bean.CategoryBean;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import kotlin.coroutines.Continuation;

// Suspension state of CacheRepository.loadCategoryList.
public final class LoadCategoryListContinuation extends ContinuationImpl {
    public CategoryBean category;
    public int label;
    public Object result;
    public CacheRepository repository;
    public final CacheRepository store;

    public LoadCategoryListContinuation(CacheRepository store, Continuation completion) {
        super(completion);
        this.store = store;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Sets the sign bit and keeps the low bits that record the step, so a label of 1 becomes
        // -2147483647.
        this.label |= Integer.MIN_VALUE;
        // Null is passed as the category argument; the category is held in this object's category
        // field.
        return this.store.loadCategoryList(null, this);
    }
}
