package app.billing.purchase

import billing.callback.BillingCallback
import com.android.billingclient.api.BillingClient
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex

// 防止并发连接
private val mutex = Mutex()

internal suspend fun BillingClient.awaitBillingReady() {
    // One file-level mutex makes concurrent callers wait in turn, so only one connection attempt
    // runs at a time.
    mutex.lock()
    try {
        // Not connected yet: start the connection and wait for the setup result.
        if (!isReady) {
            suspendCancellableCoroutine<Unit> { cont ->
                startConnection(BillingCallback(cont))
            }
        }
    } finally {
        mutex.unlock()
    }
}
