/*
 * Defers a call into one of five static p1_2 handlers with a banner callback and banner, chosen by
 * the action code. 0 calls c, 1 calls d, 2 calls e and 3 calls a. Any other value, including
 * negatives, calls b. The code is fixed at construction.
 */
package app.mivenix;

import com.chartboost.sdk.ads.Banner;
import com.chartboost.sdk.callbacks.BannerCallback;
import com.chartboost.sdk.impl.p1_2;

public final class BannerShowTask implements Runnable {
    public final int action;
    public final Banner banner;
    public final BannerCallback callback;

    public BannerShowTask(BannerCallback bannerCallback, Banner banner, int i) {
        this.action = i;
        this.callback = bannerCallback;
        this.banner = banner;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                p1_2.c(this.callback, this.banner);
                return;
            case 1:
                p1_2.d(this.callback, this.banner);
                return;
            case 2:
                p1_2.e(this.callback, this.banner);
                return;
            case 3:
                p1_2.a(this.callback, this.banner);
                return;
            default:
                p1_2.b(this.callback, this.banner);
                return;
        }
    }
}
