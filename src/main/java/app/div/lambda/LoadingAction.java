/*
 * Coroutine body that starts loading the next page on a PagingController. invoke creates a new
 * instance through create and runs it immediately. The body acts only when the state is neither
 * Loading nor NoMore: it sets Loading and then calls the owner's load-more listener, passing this
 * lambda.
 */
package app.div.lambda;

import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlin.ResultKt;

import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class LoadingAction extends SuspendLambda implements Function2<Object, Object, Object> {

    public final PagingController owner;

    public LoadingAction(PagingController pagingController, Continuation continuation) {
        super(2, continuation);
        this.owner = pagingController;
    }


    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new LoadingAction(this.owner, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadingAction) create((CoroutineScope) scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Blocks a second request while one is in flight and any load after the end is reached.
        // Idle and Error both pass, so an Error state allows a retry.
        if (this.owner.getLoadState().getValue() != LoadState.Loading && this.owner.getLoadState().getValue() != LoadState.NoMore) {
            // Loading is set before the listener runs, so a re-entrant call from inside the
            // listener sees Loading and does nothing.
            this.owner.getLoadState().setValue(LoadState.Loading);
            this.owner.getOnLoadMoreListener().invoke(this);
        }
        return Unit.INSTANCE;
    }

}
