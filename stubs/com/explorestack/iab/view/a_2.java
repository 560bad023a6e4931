// Stand-in for BidMachine's IAB MRAID library (not served) (its closeable container, named a_2 by R8).
package com.explorestack.iab.view;

import android.content.Context;
import android.widget.FrameLayout;

import iabutil.StyleFactory;

public class a_2 extends FrameLayout {
    public Object closeClickListener;
    public Countdown d;
    public final Timing b = new Timing();
    public Finisher g;

    public a_2(Context context) {
        super(context);
    }

    public void setCloseClickListener(Object listener) {
        closeClickListener = listener;
    }

    public void setCloseStyle(StyleFactory.Style style) {
    }

    public void g(Object countdown, boolean visible) {
    }

    public void e() {
    }

    public interface Countdown {
        void setPercentage(int percent, int secondsLeft);
    }

    public static class Timing {
        public long elapsed;
        public long duration;
        public float closeDelay;
    }

    public interface Finisher {
        void onFinished();
    }
}
