package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Effect body that sends InitData to the view model each time it runs. It completes without
 * suspending.
 */
public final class SendInitDataEffect extends on.i implements Function2 {
    public final BillingViewModel $target;

    public SendInitDataEffect(BillingViewModel billingViewModel, mn.a_2 continuation2) {
        super(2, continuation2);
        this.$target = billingViewModel;
    }

    @Override
    public final mn.a_2 create(Object obj, mn.a_2 continuation2) {
        return new SendInitDataEffect(this.$target, continuation2);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SendInitDataEffect) create((go.h0_2) obj, (mn.a_2) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        nn.a_2 coroutineSingletons = nn.a_2.COROUTINE_SUSPENDED;
        in.s_2.b(obj);
        // The shared singleton is sent, so receivers can compare it with equals.
        this.$target.handleIntent(InitData.INSTANCE);
        return Unit.INSTANCE;
    }
}
