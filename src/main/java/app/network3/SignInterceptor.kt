/*
 * Appends a sign query parameter to requests that carry query parameters. The sign is the MD5 hex
 * of a native salt followed by the sorted key=value string. Requests without parameters pass
 * through unchanged.
 */
package app.network3

import app.thread.FileUtils
import com.melnelia.framework.jni.ColorJNI
import okhttp3.Interceptor
import okhttp3.Response

class SignInterceptor :Interceptor{
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val url = request.url
        if(url.queryParameterNames.isEmpty()){
            return chain.proceed(request)
        }
        // Signature input: native salt followed by the sorted query string
        val stringBuilder = StringBuilder()
        url.queryParameterNames.toMutableList().apply {
            // Sorting makes the signature independent of parameter order, so b=2&a=1 is signed as
            // salt + a=1&b=2.
            sort()
            forEach { key->
                if(stringBuilder.isNotEmpty()){
                    stringBuilder.append("&")
                }
                stringBuilder.append(key)
                // Only the first value of a repeated key is used, and a key with no value is
                // appended bare, without =.
                val v = url.queryParameter(key)
                if(v != null){
                    stringBuilder.append("=")
                    stringBuilder.append(v)
                }
            }
        }
        val salt = ColorJNI.signValue()
        stringBuilder.insert(0, salt)
        val sign = FileUtils.md5Hex(stringBuilder.toString())
        val newUrl = url.newBuilder().addQueryParameter("sign", sign).build()
        val newRequest = request.newBuilder().url(newUrl).build()
        return chain.proceed(newRequest)
    }

}
