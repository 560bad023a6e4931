package app.ads2;

import app.layoutids.AdsProvider;

/**
 * Receives ad events, from loading or failing through opening, clicks, impressions and video
 * completion to closing, each with its AdsProvider.
 */
public interface AdListener {
    void onAdLoaded(AdsProvider provider);

    void onAdFailedToLoad(AdsProvider provider);

    void onAdOpen(AdsProvider provider);

    void onAdClicked(AdsProvider provider);

    void onAdClosed(AdsProvider provider);

    void onAdError(AdsProvider provider);

    void onImpressionFired(AdsProvider provider);

    void onVideoCompleted(AdsProvider provider);
}
