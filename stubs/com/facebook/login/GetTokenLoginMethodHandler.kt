// Stand-in for the Facebook SDK's get-token login handler (the SDK is not built here).
package com.facebook.login

import android.os.Bundle

class GetTokenLoginMethodHandler(loginClient: LoginClient) : LoginMethodHandler(loginClient) {
    fun o(request: LoginClient.Request, result: Bundle) {}
}
