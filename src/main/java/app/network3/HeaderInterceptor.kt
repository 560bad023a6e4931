/*
 * Adds each configured header to every outgoing request, after removing any names in
 * headerNamesToRemove, then passes the rebuilt request on down the chain.
 */
package app.network3

import java.net.URLEncoder
import okhttp3.Interceptor
import okhttp3.Response

class HeaderInterceptor(addHeaders:LinkedHashMap<String,String>) : Interceptor {
    val headers: Map<String,String> = addHeaders
    val headerNamesToRemove: List<String>? = null
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request().newBuilder().apply {
            headerNamesToRemove?.forEach {
                removeHeader(it)
            }
            headers.forEach {
                // Values are URL-encoded as UTF-8, so a space becomes + and non-ASCII text becomes
                // %XX escapes.
                val encodeString = URLEncoder.encode(it.value, "utf-8")
                addHeader(it.key, encodeString)
            }
        }.build()
        return chain.proceed(request)
    }
}
