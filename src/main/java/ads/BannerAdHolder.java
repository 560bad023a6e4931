/*
 * Holds a banner MaxAdView plus a destroyed flag beside the inherited loaded flag.
 */
package ads;

import com.applovin.mediation.ads.MaxAdView;

public final class BannerAdHolder extends AdHolder {
    public MaxAdView adView;
    public boolean destroyed;
}
