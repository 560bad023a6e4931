package app.tips;

import androidx.compose.animation.core.Animatable;

import app.colordetail.PaintActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Launches the two animation jobs for the animatable in the receiving scope. */
public final class TimedAnimationSuspendLambda extends on.i implements Function2 {
    public final Animatable animatable;


    public Object scope;

    public final Function0 onFinish;

    public TimedAnimationSuspendLambda(Animatable animatable, PaintActionLambda paintActionLambda, mn.a_2 continuation2) {
        super(2, continuation2);
        this.animatable = animatable;
        this.onFinish = paintActionLambda;
    }

    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation2) {
        // onFinish always holds a PaintActionLambda, since the constructor takes only that type,
        // so this cast holds.
        TimedAnimationSuspendLambda timedAnimationSuspendLambda = new TimedAnimationSuspendLambda(this.animatable, (PaintActionLambda) this.onFinish, continuation2);
        // The scope is kept here because invokeSuspend needs it and the constructor does not take
        // it.
        timedAnimationSuspendLambda.scope = obj;
        return timedAnimationSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimedAnimationSuspendLambda) create((go.h0_2) obj, (mn.a_2) obj2)).invokeSuspend(Unit.a);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        in.s_2.b(obj);
        go.h0_2 coroutineScope = (go.h0_2) this.scope;

        // Both jobs get the same Animatable and the stored scope. Only the second one also
        // receives onFinish.
        go.k0_2.y(coroutineScope, null, null, new AnimatedContentKt2(this.animatable, null), 3);
        go.k0_2.y(coroutineScope, null, null, new ShareViewModel(this.animatable, (PaintActionLambda) this.onFinish, null), 3);

        return Unit.a;
    }
}
