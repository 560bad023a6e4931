// Stand-in for the IAB library's MRAID interactor (renamed in the tree): its ad view and JS bridge.
package mraid;

import com.explorestack.iab.mraid.MraidAdView;

public class MraidInteractor {
    public final MraidAdView adView;
    public final MraidWebBridge bridge;

    public MraidInteractor(MraidAdView adView, MraidWebBridge bridge) {
        this.adView = adView;
        this.bridge = bridge;
    }
}
