/*
 * Runs one of two static d_2 handlers for a Chartboost ad on whatever thread executes it. Action 0
 * calls d_2.a and any other value calls d_2.b, each with the ad, its callback, the location string
 * and the d_2 instance given at construction.
 */
package app.mivenix;

import com.chartboost.sdk.ads.Ad;
import com.chartboost.sdk.callbacks.AdCallback;
import com.chartboost.sdk.impl.d_2;

public final class AdShowTask implements Runnable {
    public final int action;
    public final Ad ad;
    public final AdCallback callback;
    public final String location;
    public final d_2 loggingUtil;

    public AdShowTask(Ad ad, AdCallback adCallback, String str, d_2 loggingUtil, int i) {
        this.action = i;
        this.ad = ad;
        this.callback = adCallback;
        this.location = str;
        this.loggingUtil = loggingUtil;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                d_2.a(this.ad, this.callback, this.location, this.loggingUtil);
                return;
            default:
                d_2.b(this.ad, this.callback, this.location, this.loggingUtil);
                return;
        }
    }
}
