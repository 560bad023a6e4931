// Stand-in for an ad SDK's signal collection callback (renamed in the tree).
package callback;

public interface SignalCallback {
    void onSignalsCollected(String signals);

    void onSignalsCollectionFailed(String error);
}
