/*
 * Carries the suspended state of BillingGooglePlay.queryIAPDetails. On resumption, invokeSuspend
 * stores the delivered value in result, sets the sign bit of label, and calls queryIAPDetails
 * again with this object as its continuation.
 */
package app.billing.purchase;

import com.melnelia.billingGooglePlay.BillingGooglePlay;

public final class QueryIapDetailsContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
    public BillingGooglePlay L$0;
    public Object result;
    public int label;
    public final BillingGooglePlay this$0;

    public QueryIapDetailsContinuation(BillingGooglePlay billingGooglePlay, kotlin.coroutines.Continuation continuation) {
        super(continuation);
        this.this$0 = billingGooglePlay;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.this$0.queryIAPDetails(this);
    }
}
