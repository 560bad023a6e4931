/*
 * Holds one process-wide listener slot that any caller may read or replace.
 */
package ads

import app.ads4.NoOpListener

/** The listener of the banner container that is on screen, null while none is attached. */
object AdsListenerHolder {
    var listener: NoOpListener? = null
}
