// Stand-in for a Firebase Crashlytics internal (not served under this name): hands breadcrumbs to the core's log worker.
package core;

import java.util.concurrent.ExecutorService;

public class BreadcrumbHandler {
    public final Core core;

    public BreadcrumbHandler(Core core) {
        this.core = core;
    }

    public static class Core {
        public final long startTime;
        public final Controller controller;

        public Core(long startTime, Controller controller) {
            this.startTime = startTime;
            this.controller = controller;
        }
    }

    public static class Controller {
        public final ExecutorService worker;

        public Controller(ExecutorService worker) {
            this.worker = worker;
        }
    }
}
