/*
 * Forwards Android's pre-draw callback to one of three static handlers, chosen by action, casting
 * the stored object to match. 0 expects ld_2, 1 a VisibilityTracker, and anything else j3_2. A
 * mismatched object throws ClassCastException. The handler's boolean goes back to Android and
 * decides whether the current draw proceeds.
 */
package app.mivenix;

import android.view.ViewTreeObserver;

import com.chartboost.sdk.impl.ld_2;
import com.inmobi.media.j3_2;

import net.pubnative.lite.sdk.visibility.VisibilityTracker;

public final class PreDrawListener implements ViewTreeObserver.OnPreDrawListener {
    public final int action;
    public final Object runnable;

    public PreDrawListener(Object obj, int i) {
        this.action = i;
        this.runnable = obj;
    }

    @Override
    public final boolean onPreDraw() {
        switch (this.action) {
            case 0:
                return ld_2.f((ld_2) this.runnable);
            case 1:
                return VisibilityTracker.a((VisibilityTracker) this.runnable);
            default:
                return j3_2.a((j3_2) this.runnable);
        }
    }
}
