/*
 * Bridges a deferred value to a future. attachCompleter registers a handler on the deferred that
 * gets the completer, then returns result, which the adapter uses as the future's debug label.
 */
package androidx.privacysandbox.ads.adservices.java.internal

import androidx.concurrent.futures.CallbackToFutureAdapter
import go.d2
import go.n0_2
import go.o0_2

class a_2(a1: o0_2, val result: Any?) : CallbackToFutureAdapter.Resolver<Any?> {
    val deferred: n0_2 = a1
    override fun attachCompleter(completer: CallbackToFutureAdapter.Completer<Any?>): Any? {
        // Hands the completer to a handler registered on the deferred.
        (deferred as d2).h(`CoroutineAdapterKt$asListenableFuture$1$1`(completer, deferred))
        return result
    }
}
