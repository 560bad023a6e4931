/*
 * Continuation for ColorRepository.fetchColorDetail. It stores the resumed value and label, then
 * calls fetchColorDetail with null and itself, so the method resumes from its saved state.
 */
package app.network;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OuterCallContinuationD extends ContinuationImpl {

    public ColorRepository spilledOwner;
    public Object result;
    public int label;
    public final ColorRepository owner;

    public OuterCallContinuationD(ColorRepository colorRepository, Continuation continuation) {
        super(continuation);
        this.owner = colorRepository;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit tells the re-entered call that it is a resume, not a new
        // invocation.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchColorDetail(null, this);
    }

}
