/*
 * Coroutine body that, when shouldReset is true, stores true into firstState and false into
 * secondState; otherwise it leaves both untouched. create copies the flag and both states into a
 * new instance for each continuation, and invoke runs that copy with Unit. The body never
 * suspends.
 */
package app.colorui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ResetStateEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Captured once at construction, so later changes to the caller's value do not affect this
     * instance.
     */
    public final boolean shouldReset;
    public final MutableState firstState;
    public final MutableState secondState;

    public ResetStateEffect(boolean shouldReset, MutableState firstState, MutableState secondState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.shouldReset = shouldReset;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ResetStateEffect(this.shouldReset, this.firstState, this.secondState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value before either state is written.
        kotlin.ResultKt.throwOnFailure(obj);
        // Both writes happen together in this order, so a reset always leaves the pair as true
        // then false.
        if (this.shouldReset) {
            this.firstState.setValue(Boolean.TRUE);
            this.secondState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
