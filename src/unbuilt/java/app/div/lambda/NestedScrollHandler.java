/*
 * Tracks one pendingFling flag across three NestedScrollConnection callbacks. f0 sets it, V uses
 * it to return either all of available or 0L, and R0 clears it before delegating to the
 * interface's default R0.
 */
package app.div.lambda;

import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.input.nestedscroll.NestedScrollConnection;
import androidx.compose.ui.input.nestedscroll.NestedScrollSource;

import continuation.Continuation2;

public final class NestedScrollHandler implements NestedScrollConnection {
    public boolean pendingFling;


    @Override
    public final Object R0(long velocity, Continuation2 continuation) {
        this.pendingFling = false;
        return NestedScrollConnection.super.R0(velocity, continuation);
    }


    @Override
    public final long V(int source, long available) {
        // Any source that fails the a(source, 2) check clears the flag, so it stays set only
        // across calls that pass that check.
        if (!NestedScrollSource.a(source, 2)) {
            this.pendingFling = false;
        }
        return this.pendingFling ? available : 0L;
    }


    @Override
    public final long f0(int source, long consumed, long available) {
        // Sets the flag only when g(consumed) is within 0.1 of zero and g(available) is below
        // -0.1; f0 always returns 0L.
        if (NestedScrollSource.a(source, 2) && Math.abs(Offset.g(consumed)) < 0.1f && Offset.g(available) < -0.1f && !this.pendingFling) {
            this.pendingFling = true;
        }
        return 0L;
    }

}
