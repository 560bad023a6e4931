/*
 * Continuation for ColorRepository.fetchColorList. On resume it stores the result, flags label,
 * and calls the method again, passing itself so the method continues from its saved step.
 */
package app.network;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OuterCallContinuationB extends ContinuationImpl {

    public ColorRepository spilledOwner;
    public Object result;
    public int label;
    public final ColorRepository owner;

    public OuterCallContinuationB(ColorRepository colorRepository, Continuation continuation) {
        super(continuation);
        this.owner = colorRepository;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The sign bit of label distinguishes this resume from a fresh call to fetchColorList.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchColorList(0, 0, this);
    }

}
