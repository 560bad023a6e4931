package app.crash

import app.dispatch3.AdsProvider
import app.dispatch3.CrashLogger
import com.android.billingclient.api.w_2
import com.facebook.p0_2
import java.util.Collections
import java.util.WeakHashMap

/**
 * Weak keys let a tracked object still be garbage collected, after which it no longer counts as
 * tracked.
 */
object CrashReporter {
    // Weak set of the objects whose code has crashed
    @JvmField
    val trackedObjects: MutableSet<Any> = Collections.newSetFromMap(WeakHashMap<Any, Boolean>())
    
    // Whether crash handling is enabled
    @JvmField
    var enabled = false
    
    /**
     * Record a crash in the code of the given object
     * @param obj The object that is associated with the crash
     * @param e The exception that caused the crash
     */
    @JvmStatic
    fun reportCrash(obj: Any, e: Throwable?) {
        // While disabled, the object is neither tracked nor logged.
        if (!enabled) return
        
        // Remember the object that crashed
        trackedObjects.add(obj)
        
        // The object is tracked whether or not p0_2.b() holds; logging and the follow-up call
        // happen only when it does.
        if (p0_2.b()) {
            CrashLogger.log(e)
            w_2.k(e, AdsProvider.CrashShield).b()
        }
    }
    
    /**
     * Check if an object is already being tracked for crash reporting
     * @param obj The object to check
     * @return True if the object is already being tracked
     */
    @JvmStatic
    fun isTracked(obj: Any): Boolean {
        return trackedObjects.contains(obj)
    }
}
