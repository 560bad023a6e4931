// Stand-in for the IAB library's MRAID JS bridge (renamed in the tree).
package mraid;

public interface MraidWebBridge {
    void evaluateJs(String script);

    void updateState(Object state);

    void applyColoredItem(Object placement);

    void updateVisibility(boolean visible);

    void applyExtras(Object extras);

    State getState();

    class State {
        public boolean visible;
    }
}
