// Stand-in for the IAB VAST library's playback listener (renamed in the tree).
package vast;

import com.explorestack.iab.vast.activity.VastView;

import errors.LoadError;

public interface VastPlaybackListener {
    void onShowFailed(VastView view, VastAdRequest request, LoadError error);

    void onFinish(VastView view, VastAdRequest request, boolean finished);
}
