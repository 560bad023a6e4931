// Stand-in for BidMachine's IAB MRAID library (not served).
package mraid;

import android.webkit.WebView;

import com.explorestack.iab.mraid.MraidAdView;

import iab.IabError;

public interface MraidAdViewListener {
    void onChangeOrientationIntention(MraidAdView adView, MraidOrientationProperties orientation);

    void onCloseIntention(MraidAdView adView);

    boolean onExpandIntention(MraidAdView adView, WebView webView, MraidOrientationProperties orientation, boolean forward);

    void onExpanded(MraidAdView adView);

    void onMraidAdViewExpired(MraidAdView adView, IabError error);

    void onMraidAdViewLoadFailed(MraidAdView adView, IabError error);

    void onMraidAdViewPageLoaded(MraidAdView adView, String source, WebView webView, boolean playingMedia);

    void onMraidAdViewShowFailed(MraidAdView adView, IabError error);

    void onMraidAdViewShown(MraidAdView adView);

    void onMraidLoadedIntention(MraidAdView adView);

    void onOpenBrowserIntention(MraidAdView adView, String url);

    void onPlayVideoIntention(MraidAdView adView, String url);

    boolean onResizeIntention(MraidAdView adView, WebView webView, MraidResizeProperties resize, MraidScreenMetrics metrics);

    void onSyncCustomCloseIntention(MraidAdView adView, boolean customClose);
}
