// Stand-in for Amazon APS (not served).
package apslistener;

import aps.ApsAd;

public interface ApsAdListener {
    void onAdClicked(ApsAd ad);

    void onAdClosed(ApsAd ad);

    void onAdError(ApsAd ad);

    void onAdFailedToLoad(ApsAd ad);

    void onAdLoaded(ApsAd ad);

    void onAdOpen(ApsAd ad);

    void onImpressionFired(ApsAd ad);

    void onVideoCompleted(ApsAd ad);
}
