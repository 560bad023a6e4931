/*
 * Coroutine body that starts three sibling child jobs in the scope it is invoked with and returns
 * without waiting for them. The first job runs a half fade on alphaAnim, the second a full fade on
 * offsetAnim, and the third hands the other captured animatables, states, scales, callback and
 * task to ShimmerAnimationJob. invoke copies all captures into a new instance through create,
 * which also stores the receiving scope that invokeSuspend launches into.
 */
package app.tips;

import androidx.compose.animation.core.Animatable;
import androidx.compose.runtime.MutableState;

import app.colorui.DelayedTask;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine that launches the jobs of an animation sequence, each on its
 * own Animatable instances, in the receiving scope.
 */
public final class AnimateSequenceSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final Animatable alphaAnim;
    public final Animatable colorAnim;
    public final float endScale;
    public final DelayedTask animator;
    public final MutableState flag;
    public final Function0 onFinished;
    /**
     * Receiving CoroutineScope, set only by create; it is null on an instance built by the
     * constructor alone, so invokeSuspend must run on an instance made by create, as invoke does.
     */
    public Object scope;
    public final Animatable offsetAnim;
    public final Animatable pulseAnim;
    public final Animatable rotationAnim;
    public final float startScale;
    public final MutableState visible;

    public AnimateSequenceSuspendLambda(Animatable animatable, Animatable animatable2, Animatable animatable3, MutableState mutableState, float f, float f2, Animatable animatable4, Function0 function0, MutableState mutableState2, Animatable animatable5, DelayedTask delayedTask, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.alphaAnim = animatable;
        this.offsetAnim = animatable2;
        this.rotationAnim = animatable3;
        this.visible = mutableState;
        this.startScale = f;
        this.endScale = f2;
        this.pulseAnim = animatable4;
        this.onFinished = function0;
        this.flag = mutableState2;
        this.colorAnim = animatable5;
        this.animator = delayedTask;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        AnimateSequenceSuspendLambda animateSequenceSuspendLambda = new AnimateSequenceSuspendLambda(this.alphaAnim, this.offsetAnim, this.rotationAnim, this.visible, this.startScale, this.endScale, this.pulseAnim, this.onFinished, this.flag, this.colorAnim, this.animator, continuation2);
        animateSequenceSuspendLambda.scope = obj;
        return animateSequenceSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimateSequenceSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Launching in this scope makes the three jobs its children, so cancelling the scope
        // cancels all of them; they run concurrently with no set order between them.
        kotlinx.coroutines.CoroutineScope coroutineScope = (kotlinx.coroutines.CoroutineScope) this.scope;
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> FadeToHalfAnimationKt.FadeToHalfAnimation(this.alphaAnim, (kotlin.coroutines.Continuation) c));
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (s, c) -> FadeToFullAnimationKt.FadeToFullAnimation(this.offsetAnim, (kotlin.coroutines.Continuation) c));
        // alphaAnim is passed here as well as to the first job, so both jobs can act on the same
        // Animatable at once.
        kotlinx.coroutines.BuildersKt.launch(coroutineScope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new ShimmerAnimationJob(this.rotationAnim, this.visible, this.startScale, this.endScale, this.alphaAnim, this.pulseAnim, this.onFinished, this.flag, this.colorAnim, this.animator));
        // Returns before any child finishes; this body itself never suspends.
        return Unit.INSTANCE;
    }
}
