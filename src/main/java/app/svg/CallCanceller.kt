/*
 * Lets an OkHttp call be stopped through the Cancellable interface.
 */
package app.svg

import okhttp3.Call
import images.Cancellable

class CallCanceller(val call: Call) : Cancellable {
    override fun cancel() = call.cancel()
}
