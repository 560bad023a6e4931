/*
 * Continuation state for the suspending CategoryGridFactory.loadColorAttribute call. It keeps the
 * key, attribute, last result and state label between suspensions.
 */
package app.cache;

import app.ads.network.CategoryGridFactory;

import com.melnelia.housecolor.cache.db.entity.ColorAttributeEntity;

import mn.Continuation;

import on.ContinuationImpl;

public final class ColorLoadContinuation extends ContinuationImpl {
    public String key;
    public ColorAttributeEntity attribute;
    public Object result;
    public int label;
    public final CategoryGridFactory repository;

    public ColorLoadContinuation(CategoryGridFactory categoryGridFactory, Continuation continuation2) {
        super(continuation2);
        this.repository = categoryGridFactory;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Setting the sign bit marks a resumption, under the Kotlin coroutine convention, before
        // control returns to loadColorAttribute with this object.
        this.label |= Integer.MIN_VALUE;
        return this.repository.loadColorAttribute(null, null, this);
    }
}
