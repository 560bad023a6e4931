// Stand-in for Amazon APS (not served).
package com.amazon.device.ads;

import android.view.View;

public interface DTBAdInterstitialListener {
    void onAdClicked(View view);

    void onAdClosed(View view);

    void onAdError(View view);

    void onAdFailed(View view);

    void onAdLeftApplication(View view);

    void onAdLoaded(View view);

    void onAdOpen(View view);

    void onImpressionFired(View view);

    void onVideoCompleted(View view);
}
