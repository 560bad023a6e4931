// Stand-in for Amazon APS (not served): forwards to the wrapped listener.
package aps;

import apslistener.ApsAdListener;

public class ApsAdListenerWrapper {
    public final ApsAdListener listener;

    public ApsAdListenerWrapper(ApsAdListener listener) {
        this.listener = listener;
    }
}
