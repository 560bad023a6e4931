/*
 * Coroutine body that returns a PagingController's load state to Idle. Idle is the only state in
 * which LoadingIfIdleAction acts, and LoadingAction also proceeds from it, so running this after
 * Error or NoMore makes loading possible again. invoke creates a copy through create and runs it
 * immediately.
 */
package app.div.lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ResetToIdleAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController owner;

    public ResetToIdleAction(PagingController pagingController, Continuation continuation) {
        super(2, continuation);
        this.owner = pagingController;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ResetToIdleAction(this.owner, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ResetToIdleAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resumption is rethrown here, and in that case the state stays as it was.
        ResultKt.throwOnFailure(result);
        if (this.owner.getLoadState().getValue() != LoadState.Idle) {
            this.owner.getLoadState().setValue(LoadState.Idle);
        }
        return Unit.INSTANCE;
    }

}
