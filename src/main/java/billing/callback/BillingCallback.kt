/*
 * Bridges billing-client setup callbacks and Play services task callbacks to a suspended
 * coroutine: whichever callback fires resumes the continuation with success, an exception or
 * cancellation.
 */
package billing.callback

import com.android.billingclient.api.BillingClientStateListener as e
import com.android.billingclient.api.BillingResult as h
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import kotlinx.coroutines.CancellableContinuation

class BillingCallback(
    val continuation: CancellableContinuation<in Unit>
) : e, OnCompleteListener<Unit> {

    override fun onBillingSetupFinished(billingResult: h) {
        // A continuation that has already been resumed or cancelled is not resumed again by a late
        // setup result.
        if (!continuation.isActive) return
        // Response code 0 counts as success; any other code fails with the debug message and the
        // code in the exception text.
        if (billingResult.responseCode == 0) {
            continuation.resumeWith(Result.success(Unit))
        } else {
            continuation.resumeWith(
                Result.failure(
                    RuntimeException("Billing setup failed: ${billingResult.debugMessage} (code ${billingResult.responseCode})")
                )
            )
        }
    }

    override fun onBillingServiceDisconnected() {
        // Nothing to do when the service disconnects.
    }

    override fun onComplete(task: Task<Unit>) {
        val exception = task.exception
        if (exception != null) {
            continuation.resumeWith(Result.failure(exception))
        } else if (task.isCanceled) {
            continuation.cancel(null)
        } else {
            continuation.resumeWith(Result.success(task.result))
        }
    }
}
