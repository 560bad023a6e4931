/*
 * Holds a MaxFullscreenAdImpl.b_2 reference beside the inherited loaded flag for fullscreen ads.
 */
package ads;

import com.applovin.impl.mediation.ads.MaxFullscreenAdImpl;

public final class FullscreenAdHolder extends AdHolder {
    public MaxFullscreenAdImpl.b_2 listener;
}
