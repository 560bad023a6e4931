/*
 * Runs one ViewChecker check and, when it fails, clears the scheduled flag before asking for
 * another check.
 */
package io.bidmachine.core;

public final class CheckerRunnable implements Runnable {

    final ViewChecker outer;

    public CheckerRunnable(ViewChecker outer) {
        this.outer = outer;
    }

    @Override
    public void run() {
        if (!outer.check()) {
            outer.isCheckerScheduled = false;
            outer.scheduleChecker();
        }
    }
}
