// Stand-in for BidMachine's view checker (the SDK is not available here), named as io/bidmachine/core's
// CheckerRunnable, CheckerPreDrawListener and ReleaseRunnable name it; members as called.
package io.bidmachine.core

import android.os.Handler
import android.os.Looper
import android.view.View

open class ViewChecker(private val view: View) {
    @JvmField
    var isCheckerScheduled = false
    private val handler = Handler(Looper.getMainLooper())
    private val preDrawListener = CheckerPreDrawListener(this)

    init {
        view.viewTreeObserver.addOnPreDrawListener(preDrawListener)
    }

    /** Passes once the view is shown. */
    open fun check(): Boolean = view.isShown

    fun scheduleChecker() {
        if (isCheckerScheduled) return
        isCheckerScheduled = true
        handler.postDelayed(CheckerRunnable(this), 100)
    }

    fun release() {
        handler.removeCallbacksAndMessages(null)
        view.viewTreeObserver.removeOnPreDrawListener(preDrawListener)
    }
}
