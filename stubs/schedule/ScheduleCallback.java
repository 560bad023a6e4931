// Stand-in for a Firebase sessions internal (not served).
package schedule;

import com.google.android.datatransport.TransportScheduleCallback;

public class ScheduleCallback implements TransportScheduleCallback {
    public ScheduleCallback(int kind) {
    }

    @Override
    public void onSchedule(Exception error) {
    }
}
