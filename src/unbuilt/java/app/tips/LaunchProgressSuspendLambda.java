package app.tips;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Launches {@link AnimateProgressSuspendLambda} in the receiving scope. */
public final class LaunchProgressSuspendLambda extends on.i implements Function2 {
    public Object scope;
    public final MutableFloatState progress;

    public LaunchProgressSuspendLambda(MutableFloatState mutableFloatState, mn.a_2 continuation2) {
        super(2, continuation2);
        this.progress = mutableFloatState;
    }

    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation2) {
        LaunchProgressSuspendLambda launchProgressSuspendLambda = new LaunchProgressSuspendLambda(this.progress, continuation2);
        // The scope is kept here because invokeSuspend needs it and the constructor does not take
        // it.
        launchProgressSuspendLambda.scope = obj;
        return launchProgressSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchProgressSuspendLambda) create((go.h0_2) obj, (mn.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        in.s_2.b(obj);
        // A new AnimateProgressSuspendLambda with no continuation of its own is handed over with
        // the stored scope. This coroutine then returns at once.
        go.k0_2.y((go.h0_2) this.scope, null, null, new AnimateProgressSuspendLambda(this.progress, null), 3);
        return Unit.a;
    }
}
