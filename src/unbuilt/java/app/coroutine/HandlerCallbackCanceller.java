package app.coroutine;

import go.x0_2;

import app.coroutine.d_2;

/**
 * Pairs an owner with one callback so that e() can later remove that callback.
 */
public final class HandlerCallbackCanceller implements x0_2 {
    public final d_2 owner;
    public final Runnable callback;

    public HandlerCallbackCanceller(d_2 owner, Runnable callback) {
        this.owner = owner;
        this.callback = callback;
    }

    @Override // go.x0_2
    public final void e() {
        // Removes only the runnable stored at construction.
        this.owner.c.removeCallbacks(this.callback);
    }
}
