// Stand-in for the IAB library's MRAID JS bridge (renamed in the tree).
package mraid;

public interface MraidWebBridge {
    void evaluateJs(String script);
}
