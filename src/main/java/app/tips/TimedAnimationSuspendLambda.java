/*
 * Coroutine body that launches two concurrent child jobs on the same Animatable in its receiving
 * scope and returns at once: one runs fadeInAnimation, the other delayedFadeOut with the finish
 * callback. invoke copies the captures into a new instance through create, which also records the
 * scope that invokeSuspend launches into.
 */
package app.tips;

import androidx.compose.animation.core.Animatable;

import app.colordetail.PaintActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Launches the two animation jobs for the animatable in the receiving scope. */
public final class TimedAnimationSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Animatable animatable;


    /**
     * Set only by create; null on an instance built directly by the constructor, so invokeSuspend
     * needs an instance made by create.
     */
    public Object scope;

    /**
     * Holds a PaintActionLambda typed as Function0; create and the second job both cast it back.
     */
    public final Function0 onFinish;

    public TimedAnimationSuspendLambda(Animatable animatable, PaintActionLambda paintActionLambda, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.animatable = animatable;
        this.onFinish = paintActionLambda;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        TimedAnimationSuspendLambda timedAnimationSuspendLambda = new TimedAnimationSuspendLambda(this.animatable, (PaintActionLambda) this.onFinish, continuation2);
        timedAnimationSuspendLambda.scope = obj;
        return timedAnimationSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TimedAnimationSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;

        // Both jobs drive this one Animatable concurrently, so how the fade-in and the delayed
        // fade-out overlap is set by the called functions, not by launch order.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> FadeInAnimationKt.fadeInAnimation(this.animatable, completion));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, completion) -> DelayedFadeOutKt.delayedFadeOut(this.animatable, (PaintActionLambda) this.onFinish, completion));

        return Unit.INSTANCE;
    }
}
