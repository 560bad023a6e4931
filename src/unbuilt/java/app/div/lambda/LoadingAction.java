package app.div.lambda;

import coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import continuation.Continuation2;

import intrinsics.CoroutineSingletons;

import runtime.ResultKt;

import coroutinebase.SuspendLambda;

/**
 * Starts one load-more request. Nothing happens while one is in flight or after NoMore.
 */
public final class LoadingAction extends SuspendLambda implements Function2 {

    public final PagingController owner;

    public LoadingAction(PagingController pagingController, Continuation2 continuation) {
        super(2, continuation);
        this.owner = pagingController;
    }


    @Override
    public final Continuation2 create(Object value, Continuation2 continuation) {
        return new LoadingAction(this.owner, continuation);
    }


    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((LoadingAction) create((CoroutineScope) scope, (Continuation2) completion)).invokeSuspend(Unit.INSTANCE);
    }


    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // This guard keeps onLoadMore from firing twice for one load and from firing after NoMore.
        if (this.owner.loadState.getValue() != CircleOffsetLambda.Loading && this.owner.loadState.getValue() != CircleOffsetLambda.NoMore) {
            // The state is set before the callback, so a load-more attempt made from inside
            // onLoadMore sees Loading and stops.
            this.owner.loadState.setValue(CircleOffsetLambda.Loading);
            this.owner.onLoadMore.invoke(this.owner);
        }
        return Unit.INSTANCE;
    }

}
