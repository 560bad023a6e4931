// Stand-in for Guava's AbstractFuture as WorkerTask names it (the same future as ResultFuture): its value.
package app.worker;

public abstract class BaseFuture extends ResultFuture {
    public volatile Object value;
}
