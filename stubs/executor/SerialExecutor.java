// Stand-in for Guava's SequentialExecutor (renamed in the tree; Guava is not in the build): its queue and
// worker state (1 idle, 2 queuing, 3 queued, 4 running).
package executor;

import java.util.ArrayDeque;
import java.util.Deque;
import java.util.logging.Logger;

public class SerialExecutor {
    public static final Logger logger = Logger.getLogger(SerialExecutor.class.getName());
    public final Deque<Runnable> queue = new ArrayDeque<>();
    public int workerState = 1;
    public long workerRunCount;
}
