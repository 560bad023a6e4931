/*
 * Coroutine body that sets a shared Compose float state to 99 on its first resume without
 * suspending; invoke builds a fresh copy bound to the given continuation through create and runs
 * it at once.
 */
package app.tips;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Sets the progress state to 99. */
public final class AnimateProgressSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Float state shared with whoever built this coroutine, so the write in invokeSuspend is seen
     * by every Compose reader of it.
     */
    public final MutableFloatState progress;

    public AnimateProgressSuspendLambda(MutableFloatState mutableFloatState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.progress = mutableFloatState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new AnimateProgressSuspendLambda(this.progress, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((AnimateProgressSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // There is no animation or delay here, so the state jumps straight to 99 on the first
        // resume.
        this.progress.setFloatValue(99.0f);
        return Unit.INSTANCE;
    }
}
