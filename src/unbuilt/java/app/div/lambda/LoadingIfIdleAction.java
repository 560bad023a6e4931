package app.div.lambda;

import androidx.compose.runtime.State;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import runtime.ResultKt;

import coroutinebase.SuspendLambda;

/**
 * Moves the controller to Loading, but only when the observed flag is true and the controller is
 * Idle.
 */
public final class LoadingIfIdleAction extends SuspendLambda implements Function2 {

    public final PagingController owner;
    public final State state;

    public LoadingIfIdleAction(PagingController pagingController, State state, Continuation2 continuation) {
        super(2, continuation);
        this.owner = pagingController;
        this.state = state;
    }


    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        // value is ignored. Each call builds a fresh instance bound to the same owner and state.
        return new LoadingIfIdleAction(this.owner, this.state, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadingIfIdleAction) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both conditions are read when the coroutine runs, not when it was created.
        if (((Boolean) this.state.getValue()).booleanValue() && this.owner.loadState.getValue() == CircleOffsetLambda.Idle) {
            this.owner.handleState(CircleOffsetLambda.Loading);
        }
        return Unit.INSTANCE;
    }

}
