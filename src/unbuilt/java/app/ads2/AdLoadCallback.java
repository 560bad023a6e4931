package app.ads2;

import app.layoutids.AdsProvider;
import app.layoutids.ColorCount;

/**
 * Reports the outcome of a load: the provider on success, a ColorCount error on failure.
 */
public interface AdLoadCallback {
    void onSuccess(AdsProvider adsProvider);
    void onFailure(ColorCount adError);
}
