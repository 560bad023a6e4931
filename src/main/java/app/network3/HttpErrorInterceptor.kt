/*
 * Turns HTTP failures and network exceptions into ErrorWrapper throws, so callers deal with one
 * error type. intercept runs the request and lets checkResponse judge the status. Any other
 * exception is mapped: connection failures become ConnectError with code -100, and everything else
 * becomes Error with -200.
 */
package app.network3

import error.wrapper.ErrorType
import error.wrapper.ErrorWrapper
import java.net.ConnectException
import java.net.NoRouteToHostException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import okhttp3.Interceptor
import okhttp3.Response

class HttpErrorInterceptor : Interceptor {
    companion object {
        @JvmStatic
        public fun checkResponse(response:Response){
            // Codes 200 through 305 count as success, so statuses up to 305 are returned
            // untouched.
            if(response.code in 200..305){
                return;
            }
            // These three statuses close the response before throwing, because their body is never
            // read.
            if(response.code == 401 || response.code == 403 || response.code == 416) response.close()
            if(response.code == 401){
                throw ErrorWrapper(ErrorType.AuthError, -200, "Auth error")
            }
            if(response.code == 403){
                throw ErrorWrapper(ErrorType.FORBIDDEN, -200, "Forbidden error")
            }
            if(response.code == 416){
                throw ErrorWrapper(ErrorType.RangeHeaderError, -200, "Range Header error")
            }
            var code = -200
            var msg:String? = null
            // For any other status the body text becomes the message, so a 500 yields
            // ErrorWrapper(Error, 500, body). If reading the body fails, the message stays null.
            try {
                code = response.code
                msg = response.body?.string()
            }catch (_:Exception){

            }
            throw ErrorWrapper(ErrorType.Error, code, msg)
        }
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        try{
            var response = chain.proceed(chain.request())
            checkResponse(response)
            return response
        }catch (e:Exception){
            // ErrorWrappers thrown by checkResponse are rethrown unchanged, so they are not
            // rewrapped as generic errors.
            if(e is ErrorWrapper){
                throw e
            }
            if(e is UnknownHostException
                || e is ConnectException
                || e is NoRouteToHostException
                || e is SocketTimeoutException){
                throw ErrorWrapper(ErrorType.ConnectError, -100, e.message)
            }
            throw ErrorWrapper(ErrorType.Error, -200, e.message)
        }
    }
}
