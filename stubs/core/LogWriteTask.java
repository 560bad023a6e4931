// Stand-in for a Firebase Crashlytics internal (not served under this name): writes one log line (to android.util.Log here).
package core;

import android.util.Log;

public class LogWriteTask implements Runnable {
    private final long timestamp;
    private final String message;

    public LogWriteTask(BreadcrumbHandler.Controller controller, long timestamp, String message) {
        this.timestamp = timestamp;
        this.message = message;
    }

    @Override
    public void run() {
        Log.d("Crashlytics", timestamp + " " + message);
    }
}
