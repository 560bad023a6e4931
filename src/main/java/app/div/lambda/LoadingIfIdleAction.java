/*
 * Coroutine body that starts loading only when a Compose boolean state is true and the
 * PagingController is Idle. It goes through the owner's handleState instead of setting the value
 * directly, and it leaves Error and NoMore alone. create copies owner and state into each new
 * instance.
 */
package app.div.lambda;

import androidx.compose.runtime.State;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingIfIdleAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController owner;
    /**
     * Must hold a Boolean; any other value fails the cast in invokeSuspend.
     */
    public final State state;

    public LoadingIfIdleAction(PagingController pagingController, State state, Continuation continuation) {
        super(2, continuation);
        this.owner = pagingController;
        this.state = state;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingIfIdleAction(this.owner, this.state, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadingIfIdleAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Only Idle passes, so this path does not retry after Error. A null value in state throws
        // when it is unboxed.
        if (((Boolean) this.state.getValue()).booleanValue() && this.owner.getLoadState().getValue() == LoadState.Idle) {
            this.owner.handleState(LoadState.Loading);
        }
        return Unit.INSTANCE;
    }

}
