// Stand-in for Crashlytics' analytics event receiver (renamed in the tree).
package events

import android.os.Bundle

interface BundleHandler {
    fun handle(bundle: Bundle?)
}
