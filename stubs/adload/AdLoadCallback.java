// Stand-in for an ad SDK load callback (not served).
package adload;

public interface AdLoadCallback {
    void onAdLoaded();
}
