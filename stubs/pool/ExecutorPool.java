// Stand-in for the Ali HTTPDNS SDK's prober pool (renamed in the tree): holds the given number of TCP probers,
// which the server probe (registry.ProberRegistry's list) tries in turn.
package pool;

import probe.SocketProber;
import registry.ProberRegistry;

public class ExecutorPool extends ProberRegistry {
    public ExecutorPool(int count) {
        for (int i = 0; i < count; i++) {
            probers.add(new SocketProber());
        }
    }
}
