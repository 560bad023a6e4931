// Stand-in for the IAB VAST library's player view (the library is not served): its playback listener and the
// step that shows a loaded ad.
package com.explorestack.iab.vast.activity;

import android.content.Context;
import android.widget.FrameLayout;

import com.explorestack.iab.vast.processor.VastAd;

import vast.VastAdRequest;
import vast.VastPlaybackListener;

public class VastView extends FrameLayout {
    public static final int k0 = 0;
    public VastPlaybackListener x;

    public VastView(Context context) {
        super(context);
    }

    public void j(VastAdRequest request, VastAd ad, boolean restored) {
    }
}
