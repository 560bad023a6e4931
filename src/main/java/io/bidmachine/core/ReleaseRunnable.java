/*
 * Runnable that calls release on its ViewChecker when it is run.
 */
package io.bidmachine.core;

public final class ReleaseRunnable implements Runnable {

    final ViewChecker outer;

    public ReleaseRunnable(ViewChecker outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        outer.release();
    }

}
