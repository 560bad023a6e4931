package app.div.lambda;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import runtime.ResultKt;

import coroutinebase.SuspendLambda;

/**
 * Puts the controller back to Idle from any other state.
 */
public final class ResetToIdleAction extends SuspendLambda implements Function2 {

    public final PagingController owner;

    public ResetToIdleAction(PagingController pagingController, Continuation2 continuation) {
        super(2, continuation);
        this.owner = pagingController;
    }


    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // value is ignored, so every launch starts from a new instance.
        return new ResetToIdleAction(this.owner, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetToIdleAction) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Writes only on a change, so observers of loadState see no repeat Idle value.
        if (this.owner.loadState.getValue() != CircleOffsetLambda.Idle) {
            this.owner.loadState.setValue(CircleOffsetLambda.Idle);
        }
        return Unit.INSTANCE;
    }

}
