// Stand-in for an R8-merged SDK listener that the code names org.chromium.net.d_2 (not served).
package org.chromium.net;

public interface d_2 {
    void onEnabled();

    void onDisabled();
}
