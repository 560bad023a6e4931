// Stand-in for a Firebase Crashlytics internal (not served under this name): receives analytics events as breadcrumbs.
package analytics;

import android.os.Bundle;

public interface AnalyticsEventReceiver {
    void onEvent(Bundle bundle, String name);
}
