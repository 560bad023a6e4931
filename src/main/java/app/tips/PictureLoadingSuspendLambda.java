/*
 * Coroutine body that branches once on a Compose boolean state. When the state is true it marks
 * the content visible and logs a start event every time it runs; when false it asks the shared
 * DelayedTask to run a FlagSetter built from the callback and the visible state after 1000 ms.
 * Nothing here suspends, so the whole decision is made on the first resume.
 */
package app.tips;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import app.analytics2.EventTracker;
import app.adapters.FlagSetter;
import app.colorui.DelayedTask;
import app.colordetail.PaintActionLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Shows the content and logs the loading start when the loading state is
 * set; otherwise schedules a {@link FlagSetter} after 1000 ms.
 */
public final class PictureLoadingSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final DelayedTask animator;
    public final State loadingState;
    public final Function0 onTimeout;
    public final MutableState visibleState;

    public PictureLoadingSuspendLambda(DelayedTask delayedTask, State state, MutableState mutableState, PaintActionLambda paintActionLambda, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.animator = delayedTask;
        this.loadingState = state;
        this.visibleState = mutableState;
        // The PaintActionLambda is stored as a Function0, and create casts it back, so this field
        // must only ever hold a PaintActionLambda.
        this.onTimeout = paintActionLambda;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        return new PictureLoadingSuspendLambda(this.animator, this.loadingState, this.visibleState, (PaintActionLambda) this.onTimeout, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((PictureLoadingSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // Read once per run; later changes to loadingState do not re-run this body.
        if (((Boolean) this.loadingState.getValue()).booleanValue()) {
            this.visibleState.setValue(Boolean.TRUE);
            EventTracker.INSTANCE.logNameEveryTime("picture_loading_start");
        } else {
            // The wait is left to DelayedTask rather than a coroutine delay, so this coroutine
            // still finishes immediately.
            DelayedTask.scheduleNow(this.animator, 1000, new FlagSetter(this.onTimeout, this.visibleState, 4));
        }
        return Unit.INSTANCE;
    }
}
