/*
 * Coroutine body that brings a TipsController in line with a Boolean State. When the state is
 * true, the tips are marked not dismissed and the timer restarts. When it is false, they are
 * marked dismissed, both stored jobs are cancelled and cleared, and the tips are hidden. invoke
 * copies it through create and runs it in one pass, since the body never suspends.
 */
package app.colordetail;

import androidx.compose.runtime.State;
import app.tips.TipsController;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Job;

public final class SyncToggleVisibility extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final State $state;
    public final TipsController $playback;

    public SyncToggleVisibility(State state, TipsController tipsController, Continuation continuation) {
        super(2, continuation);
        this.$state = state;
        this.$playback = tipsController;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new SyncToggleVisibility(this.$state, this.$playback, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((SyncToggleVisibility) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // The cast assumes the State holds a non-null Boolean; a null value throws when it is
        // unboxed.
        if ((Boolean) this.$state.getValue()) {
            TipsController playback = this.$playback;
            playback.dismissed = false;
            playback.restartTimer();
        } else {
            TipsController playback = this.$playback;
            playback.dismissed = true;
            Job timerJob = playback.getJob();
            if (timerJob != null) {
                timerJob.cancel(null);
            }
            // Each job is cancelled before its field is set to null, so no reference is dropped
            // while the job is still active.
            playback.setJob(null);
            Job pendingJob = playback.getResetJob();
            if (pendingJob != null) {
                pendingJob.cancel(null);
            }
            playback.setResetJob(null);
            playback.getTipsVisible().setValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
