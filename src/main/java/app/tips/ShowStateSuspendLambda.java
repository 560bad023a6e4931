/*
 * Coroutine body that sets a shared Compose boolean state to true on its first resume without
 * suspending; invoke makes a fresh instance through create with the same state and runs it.
 */
package app.tips;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets the state to {@code true}. */
public final class ShowStateSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every instance made by create points at this same state object, so repeated runs all write
     * to it.
     */
    public final MutableState state;

    public ShowStateSuspendLambda(MutableState mutableState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ShowStateSuspendLambda(this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStateSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Always writes true and never toggles, so running it again leaves the state unchanged.
        this.state.setValue(Boolean.TRUE);
        return Unit.INSTANCE;
    }
}
