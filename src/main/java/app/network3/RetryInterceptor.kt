/*
 * Retries a request up to maxRetries more times while the response is unsuccessful. It then
 * returns a successful response or throws. The first call is outside any try, so its IOException
 * propagates without a retry.
 */
package app.network3

import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Response

class RetryInterceptor(
    private val maxRetries: Int,
    val delayMs: Long
) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        var response = chain.proceed(request)

        var retries = 0
        var retryException: IOException? = null
        
        // 自动重试逻辑
        while (!response.isSuccessful && retries < maxRetries) {
            retries++
            var needSleep = true
            try {
                // The previous response is closed before each new attempt, which releases its
                // connection.
                response.close()
                response = chain.proceed(request)
                needSleep = false
            }catch (e:IOException){
                retryException = e
            }
            // Only an attempt that threw waits first. An attempt that returned an unsuccessful
            // response retries at once.
            if(needSleep && delayMs > 0){
                // 等待一段时间再重试
                Thread.sleep(delayMs)
            }
        }

        if (!response.isSuccessful) {
            response.close()
            if(retryException != null){
                throw retryException
            }else{
                throw IOException("Request failed after 3 attempts")
            }
        }
        
        return response
    }

}
