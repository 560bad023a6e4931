// Stand-in for a Firebase Crashlytics analytics event logger (not served under this name).
package analytics

import android.os.Bundle

interface AnalyticsEventLogger {
    fun logEvent(bundle: Bundle?)
}
