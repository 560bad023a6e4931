/*
 * Coroutine body that marks a PagingController as having no further pages by setting its load
 * state to NoMore. invoke builds a new instance through create, passing owner along, and runs
 * invokeSuspend at once with Unit. NoMore is the state that LoadingAction checks to stop any
 * further loads.
 */
package app.div.lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class NoMoreAction extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagingController owner;

    public NoMoreAction(PagingController pagingController, Continuation continuation) {
        super(2, continuation);
        this.owner = pagingController;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new NoMoreAction(this.owner, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((NoMoreAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Once NoMore is set, LoadingAction skips loading until another write, such as one from
        // ResetToIdleAction, changes the state.
        if (this.owner.getLoadState().getValue() != LoadState.NoMore) {
            this.owner.getLoadState().setValue(LoadState.NoMore);
        }
        return Unit.INSTANCE;
    }

}
