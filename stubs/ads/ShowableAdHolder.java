// Stand-in for an ad SDK's loaded full-screen ad holder (renamed in the tree): the ad it shows.
package ads;

import android.app.Activity;

public class ShowableAdHolder {
    public final Ad ad;

    public ShowableAdHolder(Ad ad) {
        this.ad = ad;
    }

    public interface Ad {
        void show(Activity activity);
    }
}
