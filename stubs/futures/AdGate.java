// Stand-in for Guava's Futures.getDone (renamed in the tree): the value of a finished future, read without
// being interrupted.
package futures;

import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

public final class AdGate {
    private AdGate() {
    }

    public static Object getDone(Future future) throws ExecutionException {
        if (!future.isDone()) {
            throw new IllegalStateException("Future was expected to be done: " + future);
        }
        boolean interrupted = false;
        try {
            while (true) {
                try {
                    return future.get();
                } catch (InterruptedException e) {
                    interrupted = true;
                }
            }
        } finally {
            if (interrupted) {
                Thread.currentThread().interrupt();
            }
        }
    }
}
