// Stand-in for the Facebook SDK's internal utility (obfuscated name kept; the Facebook SDK is not in the build).
package com.facebook.internal

import org.json.JSONArray

object f1_2 {
    /** The array's entries as strings. */
    @JvmStatic
    fun G(array: JSONArray): List<String> = List(array.length()) { array.getString(it) }

    /** Logs a message with its cause at debug level. */
    @JvmStatic
    fun I(message: String, e: Throwable) {
        android.util.Log.d("FacebookSDK", message, e)
    }

    /** The SDK must be initialized. */
    @JvmStatic
    fun U() {
        if (!com.facebook.FacebookSdk.isInitialized()) {
            throw com.facebook.FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
        }
    }

    private val background = java.util.concurrent.Executors.newSingleThreadExecutor()

    /** Runs the task off the caller's thread. */
    @JvmStatic
    fun T(task: Runnable) {
        background.execute(task)
    }
}
