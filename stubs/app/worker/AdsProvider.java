// Stand-in for Guava's AbstractFuture.Failure as WorkerTask names it: the stored failure.
package app.worker;

public class AdsProvider {
    public final Throwable cause;

    public AdsProvider(Throwable cause) {
        // This stub has no null check, unlike Guava's Failure, which rejects a null cause.
        this.cause = cause;
    }
}
