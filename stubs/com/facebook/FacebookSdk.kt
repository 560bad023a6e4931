// Stand-in for the Facebook SDK's entry point (the Facebook SDK is not in the build): the application context
// once sdkInitialize has run.
package com.facebook

import android.content.Context

object FacebookSdk {
    private var context: Context? = null

    /**
     * Unlike the Facebook SDK, sdkInitialize only keeps the context and starts nothing else.
     */
    @JvmStatic
    fun sdkInitialize(applicationContext: Context) {
        context = applicationContext.applicationContext
    }

    @JvmStatic
    fun isInitialized(): Boolean = context != null

    @JvmStatic
    fun getApplicationContext(): Context =
        context ?: throw FacebookException("The SDK has not been initialized, make sure to call FacebookSdk.sdkInitialize() first.")
}
