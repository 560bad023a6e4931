/*
 * Asks the owning ViewChecker to schedule a check before each frame is drawn.
 */
package io.bidmachine.core;

import android.view.ViewTreeObserver;

public final class CheckerPreDrawListener implements ViewTreeObserver.OnPreDrawListener {

    final ViewChecker outer;

    public CheckerPreDrawListener(ViewChecker outer) {
        this.outer = outer;
    }

    @Override
    public boolean onPreDraw() {
        outer.scheduleChecker();
        // Returning true lets the draw go ahead.
        return true;
    }
}
