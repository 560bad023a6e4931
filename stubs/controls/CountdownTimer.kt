// Stand-in for the IAB library's countdown of an MRAID view (renamed in the tree).
package controls

import android.view.View

class CountdownTimer(val view: View, val duration: Long, val callback: Callback) {
    var elapsed = 0L

    class Callback(val view: Any?)
}
