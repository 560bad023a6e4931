// Stand-in for AppsFlyer's logger (AppsFlyer is not in the build): R8's deferred log callback.
package com.appsflyer

object AFLogger {
    @JvmStatic
    fun a(callback: (Any?) -> Unit) {
        callback(null)
    }
}
