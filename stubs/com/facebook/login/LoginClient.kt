// Stand-in for the Facebook SDK's login client (the SDK is not built here): pending request and result.
package com.facebook.login

class LoginClient {
    var i: Request? = null

    fun d(outcome: Result) {}

    class Request

    class Result(val request: Request?, val code: s_2, val token: Any?, val errorMessage: String?, val errorCode: String?)
}
