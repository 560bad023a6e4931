/*
 * Disposable handle that, when disposed, passes its stored Runnable to owner.c.removeCallbacks so
 * that the callback is taken off that owner's queue.
 */
package app.coroutine;

import kotlinx.coroutines.DisposableHandle;

import app.coroutine.d_2;

public final class HandlerCallbackCanceller implements DisposableHandle {
    public final d_2 owner;
    public final Runnable callback;

    public HandlerCallbackCanceller(d_2 owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // DisposableHandle
    public final void dispose() {
        this.owner.c.removeCallbacks(this.callback);
    }
}
