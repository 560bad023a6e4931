// Stand-in for kotlinx.coroutines' LimitedDispatcher (library-internal): its queued tasks and the dispatcher
// it runs them on.
package dispatch;

import java.util.concurrent.ConcurrentLinkedQueue;

public class BoundedDispatcher {
    public final Parent parent;
    private final ConcurrentLinkedQueue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public BoundedDispatcher(Parent parent) {
        this.parent = parent;
    }

    public Runnable nextTask() {
        return queue.poll();
    }

    public interface Parent {
        boolean needsDispatch(Object context);

        void dispatchTask(Object context, Runnable block);
    }
}
