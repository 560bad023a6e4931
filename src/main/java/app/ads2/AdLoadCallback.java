package app.ads2;

import aps.ApsAd;
import aps.ApsAdError;

/**
 * Reports the outcome of a load: the ad on success, an ApsAdError on failure.
 */
public interface AdLoadCallback {
    void onSuccess(ApsAd adsProvider);
    void onFailure(ApsAdError adError);
}
