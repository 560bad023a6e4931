// Stand-in for the Facebook SDK's login method handler (the SDK is not built here).
package com.facebook.login

open class LoginMethodHandler(private val loginClient: LoginClient) {
    fun e(): LoginClient = loginClient
}
