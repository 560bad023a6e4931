/*
 * One no-argument hook; implementers put their after-animation work in onCallback.
 */
package r2

/** Called once when the painting view's running fill animation has ended. */
interface LifecycleCallbacks {
    fun onCallback()
}
