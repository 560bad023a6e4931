// Stand-in for the Ali HTTPDNS SDK's shared worker pool (renamed in the tree): runs its server probes.
package executor;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ExecutorHolder {
    public static final ExecutorService executor = Executors.newCachedThreadPool();

    private ExecutorHolder() {
    }
}
