// Stand-in for the Facebook SDK's FacebookSdk (obfuscated name kept): the application context it was set up with.
package com.facebook

import android.content.Context

object x_2 {
    @JvmStatic var applicationContext: Context? = null

    @JvmStatic
    fun a(): Context = applicationContext ?: throw IllegalStateException("The Facebook SDK has not been initialized.")
}
