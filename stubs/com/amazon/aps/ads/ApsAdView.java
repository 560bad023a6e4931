// Stand-in for Amazon APS (not served): a banner view with its listener (f).
package com.amazon.aps.ads;

import android.content.Context;
import android.widget.FrameLayout;

import aps.ApsAd;
import apslistener.ApsAdListener;

public class ApsAdView extends FrameLayout {
    public ApsAdListener f;
    private final ApsAd ad = new ApsAd();

    public ApsAdView(Context context) {
        super(context);
    }

    /** The ad shown by the view. */
    public static ApsAd c(ApsAdView view) {
        return view.ad;
    }
}
