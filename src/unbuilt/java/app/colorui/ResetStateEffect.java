package app.colorui;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Effect body that, when shouldReset holds, sets firstState to true and secondState to false.
 * Otherwise both states are left untouched.
 */
public final class ResetStateEffect extends on.i implements Function2 {
    public final boolean shouldReset;
    public final MutableState firstState;
    public final MutableState secondState;

    public ResetStateEffect(boolean shouldReset, MutableState firstState, MutableState secondState, mn.a_2 continuation2) {
        super(2, continuation2);
        this.shouldReset = shouldReset;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation2) {
        // Each run gets a fresh copy holding the same flag and the same two state objects.
        return new ResetStateEffect(this.shouldReset, this.firstState, this.secondState, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ResetStateEffect) create((go.h0_2) obj, (mn.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        in.s_2.b(obj);
        // Both writes happen in the same step without suspending.
        if (this.shouldReset) {
            this.firstState.setValue(Boolean.TRUE);
            this.secondState.setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
