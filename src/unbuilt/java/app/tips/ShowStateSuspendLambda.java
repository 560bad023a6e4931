package app.tips;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets the state to {@code true}. */
public final class ShowStateSuspendLambda extends on.i implements Function2 {
    public final MutableState state;

    public ShowStateSuspendLambda(MutableState mutableState, mn.a_2 continuation2) {
        super(2, continuation2);
        this.state = mutableState;
    }

    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation2) {
        // Only the state is carried over. The scope argument is ignored.
        return new ShowStateSuspendLambda(this.state, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ShowStateSuspendLambda) create((go.h0_2) obj, (mn.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        in.s_2.b(obj);
        // This completes without suspending, so the state is set on the first resume.
        this.state.setValue(Boolean.TRUE);
        return Unit.a;
    }
}
