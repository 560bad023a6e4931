/*
 * Wraps one of three static t7_2 calls for a Chartboost interstitial and its callback so that it
 * can be posted as a Runnable. Action 0 runs t7_2.a, 1 runs t7_2.b, and every other value runs
 * t7_2.c. The fields are final, so each task always makes the same call.
 */
package app.mivenix;

import com.chartboost.sdk.ads.Interstitial;
import com.chartboost.sdk.callbacks.InterstitialCallback;
import com.chartboost.sdk.impl.t7_2;

public final class InterstitialShowTask implements Runnable {
    public final int action;
    public final InterstitialCallback callback;
    public final Interstitial interstitial;

    public InterstitialShowTask(InterstitialCallback interstitialCallback, Interstitial interstitial, int i) {
        this.action = i;
        this.callback = interstitialCallback;
        this.interstitial = interstitial;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                t7_2.a(this.callback, this.interstitial);
                return;
            case 1:
                t7_2.b(this.callback, this.interstitial);
                return;
            default:
                t7_2.c(this.callback, this.interstitial);
                return;
        }
    }
}
