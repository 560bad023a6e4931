/*
 * Continuation for ColorRepository.fetchColorsByPage. It stores the resumed result and a label,
 * then re-enters that method with zero arguments and itself, so the method picks up from its saved
 * label.
 */
package app.network;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class OuterCallContinuationA extends ContinuationImpl {

    public ColorRepository spilledOwner;
    public Object result;
    public int label;
    public final ColorRepository owner;

    public OuterCallContinuationA(ColorRepository colorRepository, Continuation continuation) {
        super(continuation);
        this.owner = colorRepository;
    }


    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // Setting the sign bit marks this call as the resumption of an existing continuation, not
        // a new call.
        this.label |= Integer.MIN_VALUE;
        return this.owner.fetchColorsByPage(0L, 0, 0, this);
    }

}
