/*
 * Coroutine body that starts AnimateProgressSuspendLambda as a child job in its receiving scope
 * and returns at once, so the progress state is set to 99 when that child first runs rather than
 * during this call.
 */
package app.tips;

import androidx.compose.runtime.MutableFloatState;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/** Launches {@link AnimateProgressSuspendLambda} in the receiving scope. */
public final class LaunchProgressSuspendLambda extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public Object scope;
    public final MutableFloatState progress;

    public LaunchProgressSuspendLambda(MutableFloatState mutableFloatState, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.progress = mutableFloatState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        LaunchProgressSuspendLambda launchProgressSuspendLambda = new LaunchProgressSuspendLambda(this.progress, continuation2);
        // The scope is stored on the fresh copy because invokeSuspend casts it back; running
        // invokeSuspend on an instance not made by create would launch into a null scope.
        launchProgressSuspendLambda.scope = obj;
        return launchProgressSuspendLambda;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchProgressSuspendLambda) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        // The child is built with a null completion because launch calls its create with the real
        // continuation when it starts the block.
        kotlinx.coroutines.BuildersKt.launch((kotlinx.coroutines.CoroutineScope) this.scope, kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new AnimateProgressSuspendLambda(this.progress, null));
        return Unit.INSTANCE;
    }
}
