/*
 * Touch listener that routes each event to one of four static handlers on the ad activity, chosen
 * by kind. It returns the handler's answer as whether the event was consumed.
 */
package mg;

import android.view.MotionEvent;
import android.view.View;

import com.inmobi.ads.rendering.InMobiAdActivity;

public final class InAdTouchListener implements View.OnTouchListener {
    public final int kind;
    public final InMobiAdActivity activity;

    public InAdTouchListener(InMobiAdActivity inMobiAdActivity, int kind) {
        this.kind = kind;
        this.activity = inMobiAdActivity;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.kind) {
            case 0:
                return InMobiAdActivity.a(this.activity, view, motionEvent);
            case 1:
                return InMobiAdActivity.b(this.activity, view, motionEvent);
            case 2:
                return InMobiAdActivity.c(this.activity, view, motionEvent);
            // Any kind other than 0, 1 or 2 falls through to d.
            default:
                return InMobiAdActivity.d(this.activity, view, motionEvent);
        }
    }
}
