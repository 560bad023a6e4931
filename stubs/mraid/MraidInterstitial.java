// Stand-in for BidMachine's IAB MRAID library (not served).
package mraid;

import iab.IabError;
import iabutil.ClickCallback;

public class MraidInterstitial {
    public boolean isReady;
    public boolean isClosed;
    public boolean isFailed;
    public boolean destroyOnClose;
    public Listener listener;

    public static void release(MraidInterstitial interstitial) {
    }

    public void destroy() {
        listener = null;
    }

    public void dispatchShowFailed(IabError error) {
        if (listener != null) listener.onShowFailed(this, error);
    }

    public interface Listener {
        void onClose(MraidInterstitial interstitial);

        void onExpired(MraidInterstitial interstitial, IabError error);

        void onLoadFailed(MraidInterstitial interstitial, IabError error);

        void onLoaded(MraidInterstitial interstitial);

        void onOpenBrowser(MraidInterstitial interstitial, String url, ClickCallback callback);

        void onPlayVideo(MraidInterstitial interstitial, String url);

        void onShowFailed(MraidInterstitial interstitial, IabError error);

        void onShown(MraidInterstitial interstitial);
    }
}
