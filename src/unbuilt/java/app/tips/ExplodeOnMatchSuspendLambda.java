/*
 * Coroutine body that plays an explode animation when two color groups share a group index. A
 * Compose boolean state acts as a one-shot latch: it is checked first and set to true before
 * playing, so later runs with the same state do nothing. The check is made once per run, without
 * suspending.
 */
package app.tips;

import androidx.compose.runtime.MutableState;

import app.animation4.AnimationHost;
import app.animation4.AnimationType;
import app.color3.ColorGroupInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Coroutine checking for color matches to trigger explosions. */
public final class ExplodeOnMatchSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final ColorGroupInfo candidate;
    public final AnimationHost controller;
    public final MutableState triggered;
    public final ColorGroupInfo target;

    public ExplodeOnMatchSuspendLambda(ColorGroupInfo colorGroupInfo, ColorGroupInfo colorGroupInfo2, AnimationHost animationHost, MutableState mutableState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.target = colorGroupInfo;
        this.candidate = colorGroupInfo2;
        this.controller = animationHost;
        this.triggered = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new ExplodeOnMatchSuspendLambda(this.target, this.candidate, this.controller, this.triggered, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ExplodeOnMatchSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        if (!((Boolean) this.triggered.getValue()).booleanValue()) {
            ColorGroupInfo colorGroupInfo = this.candidate;
            // A null candidate means no match; target is dereferenced without a check, so it must
            // be non-null. Example: target index 3 with candidate index 3 plays, while candidate
            // index 4 or a null candidate does not.
            if (colorGroupInfo != null && this.target.getGroupIndex() == colorGroupInfo.getGroupIndex()) {
                // The latch is set before playing, so a run started during playback already sees
                // it triggered.
                this.triggered.setValue(Boolean.TRUE);
                this.controller.driver.play(AnimationType.EXPLODE);
            }
        }
        return Unit.INSTANCE;
    }
}
