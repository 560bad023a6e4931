// Stand-in for the IAB VAST library's load listener (renamed in the tree).
package vast;

public interface VastLoadListener {
    void onVastLoaded(VastAdRequest request);
}
