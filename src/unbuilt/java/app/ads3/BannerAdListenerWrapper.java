/*
 * Pairs a DTB banner listener with a mutable placement id; the delegate is also handed to the
 * AdListenerBase constructor, and both are exposed through the overridden accessors.
 */
package app.ads3;

import com.amazon.device.ads.DTBAdBannerListener;
import com.amazon.device.ads.DTBAdListener;

public final class BannerAdListenerWrapper extends AdListenerBase implements DTBAdBannerListener {

    /**
     * Not final, because setPlacementId can replace it after construction.
     */
    public String placementId;
    public final DTBAdBannerListener delegate;

    public BannerAdListenerWrapper(String placementId, DTBAdBannerListener delegate) {
        super(delegate);
        this.placementId = placementId;
        this.delegate = delegate;
    }

    @Override
    public final String getPlacementId() {
        return placementId;
    }

    @Override
    public final DTBAdListener getDelegate() {
        return delegate;
    }

    @Override
    public final void setPlacementId(String str) {
        this.placementId = str;
    }
}
