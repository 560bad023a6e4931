// Stand-in for BidMachine's IAB MRAID library (not served).
package mraid;

import com.explorestack.iab.mraid.MraidView;

import iab.IabError;
import iabutil.ClickCallback;

public interface MraidViewListener {
    void onClose(MraidView view);

    void onExpand(MraidView view);

    void onExpired(MraidView view, IabError error);

    void onLoadFailed(MraidView view, IabError error);

    void onLoaded(MraidView view);

    void onOpenBrowser(MraidView view, String url, ClickCallback callback);

    void onPlayVideo(MraidView view, String url);

    void onShowFailed(MraidView view, IabError error);

    void onShown(MraidView view);
}
