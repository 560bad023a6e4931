/*
 * Posts one static ha_2 call for a rewarded ad and its callback as a Runnable. Action 0 calls
 * ha_2.a and 1 calls ha_2.b. Any other value calls ha_2.c, so an unknown code falls through to c
 * rather than failing.
 */
package app.mivenix;

import com.chartboost.sdk.ads.Rewarded;
import com.chartboost.sdk.callbacks.RewardedCallback;
import com.chartboost.sdk.impl.ha_2;

public final class RewardedShowTask implements Runnable {
    public final int action;
    public final RewardedCallback callback;
    public final Rewarded rewarded;

    public RewardedShowTask(RewardedCallback rewardedCallback, Rewarded rewarded, int i) {
        this.action = i;
        this.callback = rewardedCallback;
        this.rewarded = rewarded;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ha_2.a(this.callback, this.rewarded);
                return;
            case 1:
                ha_2.b(this.callback, this.rewarded);
                return;
            default:
                ha_2.c(this.callback, this.rewarded);
                return;
        }
    }
}
