// Stand-in for the IAB MRAID library's presenter (renamed in the tree; the library is not served): its ad view.
package mraid;

import com.explorestack.iab.mraid.MraidAdView;

public class MraidPresenter {
    public final MraidAdView adView;

    public MraidPresenter(MraidAdView adView) {
        this.adView = adView;
    }
}
