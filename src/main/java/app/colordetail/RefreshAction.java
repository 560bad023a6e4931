/*
 * Coroutine body that makes the ColorFillViewModel load its picture again by sending the
 * LoadPicture intent through handleIntent. invoke builds a fresh copy bound to the same view model
 * through create and runs it at once; the body has no suspension point, so it finishes within that
 * single call and returns Unit.
 */
package app.colordetail;

import app.color2.ColorFillIntent;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshAction extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    public final ColorFillViewModel this$0;

    public RefreshAction(ColorFillViewModel colorViewModel, Continuation continuation) {
        super(2, continuation);
        this.this$0 = colorViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation<?> continuation) {
        return new RefreshAction(this.this$0, continuation);
    }

    @Override
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((RefreshAction) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // throwOnFailure rethrows when the coroutine is resumed with a failure, so no intent is
        // sent in that case.
        ResultKt.throwOnFailure(obj);
        this.this$0.handleIntent(ColorFillIntent.LoadPicture.INSTANCE);
        return Unit.INSTANCE;
    }
}
