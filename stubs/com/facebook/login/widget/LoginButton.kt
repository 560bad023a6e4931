// Stand-in for the Facebook SDK's login button (the Facebook SDK is not in the build); A is its obfuscated request code.
package com.facebook.login.widget

import android.content.Context
import android.widget.Button

open class LoginButton(context: Context) : Button(context) {
    companion object {
        @JvmField var A: Int = 0
    }
}
