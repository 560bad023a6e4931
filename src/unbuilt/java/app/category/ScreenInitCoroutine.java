package app.category;

import app.library.pager.LibraryViewModel;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import paging.state.PagingState;

/**
 * Coroutine body that sends PagingState.IDLE to the library view model once and completes without
 * suspending.
 */
public final class ScreenInitCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final LibraryViewModel $viewModel;

    public ScreenInitCoroutine(LibraryViewModel libraryViewModel, Continuation continuation) {
        super(2, continuation);
        this.$viewModel = libraryViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return new ScreenInitCoroutine(this.$viewModel, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((ScreenInitCoroutine) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed resume value is rethrown before the intent is sent.
        ResultKt.throwOnFailure(obj);
        // IDLE is sent through onIntent rather than assigned directly.
        this.$viewModel.onIntent(PagingState.IDLE);
        return Unit.INSTANCE;
    }
}
