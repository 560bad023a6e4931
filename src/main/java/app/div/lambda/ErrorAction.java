/*
 * Coroutine body that moves a PagingController's load state to Error. invoke builds a fresh
 * instance through create and runs invokeSuspend at once with Unit. invokeSuspend rethrows if the
 * resumption carried a failure, then writes Error only when the current value is different, so a
 * repeated error does not write the same value again.
 */
package app.div.lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class ErrorAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController owner;

    public ErrorAction(PagingController pagingController, Continuation continuation) {
        super(2, continuation);
        this.owner = pagingController;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The value argument is ignored; the copy carries only owner and the new completion
        // continuation.
        return new ErrorAction(this.owner, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ErrorAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows the exception when the coroutine was resumed with a failure, before any state
        // is touched.
        ResultKt.throwOnFailure(result);
        if (this.owner.getLoadState().getValue() != LoadState.Error) {
            this.owner.getLoadState().setValue(LoadState.Error);
        }
        return Unit.INSTANCE;
    }

}
