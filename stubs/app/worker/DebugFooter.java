// Stand-in for Guava's AbstractFuture.TrustedFuture as WorkerTask names it.
package app.worker;

public abstract class DebugFooter extends BaseFuture {
}
