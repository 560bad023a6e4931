/*
 * Coroutine body that sends the InitData intent to a BillingViewModel. invoke builds a fresh copy
 * for the given continuation through create and runs its invokeSuspend with Unit, which calls
 * handleIntent once and returns without suspending.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SendInitDataEffect extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final BillingViewModel $target;

    public SendInitDataEffect(BillingViewModel billingViewModel, kotlin.coroutines.Continuation continuation2) {
        super(2, continuation2);
        this.$target = billingViewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object obj, kotlin.coroutines.Continuation continuation2) {
        // Only the target view model is carried over; the scope argument is not stored.
        return new SendInitDataEffect(this.$target, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendInitDataEffect) create((kotlinx.coroutines.CoroutineScope) obj, (kotlin.coroutines.Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure carried by the resumed value, so handleIntent runs only on a
        // successful start.
        kotlin.ResultKt.throwOnFailure(obj);
        this.$target.handleIntent(InitData.INSTANCE);
        return Unit.INSTANCE;
    }
}
