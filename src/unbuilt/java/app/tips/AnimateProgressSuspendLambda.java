package app.tips;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets the progress state to 99. */
public final class AnimateProgressSuspendLambda extends on.i implements Function2 {
    public final MutableFloatState progress;

    public AnimateProgressSuspendLambda(MutableFloatState mutableFloatState, mn.a_2 continuation2) {
        super(2, continuation2);
        this.progress = mutableFloatState;
    }

    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation2) {
        // Only the progress state is carried over. The scope argument is dropped.
        return new AnimateProgressSuspendLambda(this.progress, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimateProgressSuspendLambda) create((go.h0_2) obj, (mn.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        in.s_2.b(obj);
        // The value 99 is set at once, with no animation or delay in this coroutine.
        this.progress.p(99.0f);
        return Unit.a;
    }
}
