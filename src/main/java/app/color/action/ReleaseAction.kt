/*
 * Zero-argument action that calls IllegalStateHandler.release(). FIRST and SECOND are shared
 * instances for indexes 0 and 1, and every index reaches the same call.
 */
package app.color.action

import net.brasanix.util.IllegalStateHandler

class ReleaseAction(val index: Int) : Function0<Unit> {
    override operator fun invoke() {
        when (index) {
            0 -> IllegalStateHandler.release()
            else -> IllegalStateHandler.release()
        }
    }

    companion object {
        @JvmField
        val FIRST = ReleaseAction(0)

        @JvmField
        val SECOND = ReleaseAction(1)
    }
}
