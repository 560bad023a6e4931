/*
 * A mutable settings object that creates a new Retrofit over a fresh OkHttpClient on each build
 * call. It applies the timeouts in seconds, the interceptors in the order they were added, an
 * optional DNS, and a Gson converter when useGson is set. Changes made after build affect only
 * later builds.
 */
package network

import com.google.gson.Gson
import okhttp3.Dns
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import java.util.concurrent.TimeUnit

class RetrofitFactory {
    /**
     * Retrofit's baseUrl throws for a string that is not a valid HTTP URL, so this must be set
     * before build.
     */
    var baseUrl: String = ""
    var connectTimeoutSeconds: Long = 30L
    var readTimeoutSeconds: Long = 30L
    var writeTimeoutSeconds: Long = 30L
    var useGson: Boolean = true
    var dns: Dns? = null

    val interceptors = mutableListOf<Interceptor>()

    fun addInterceptor(interceptor: Interceptor) { interceptors.add(interceptor) }

    fun build(): Retrofit {
        val retrofitBuilder = Retrofit.Builder()
        if (useGson) {
            val gson = Gson()
            retrofitBuilder.addConverterFactory(n3.a_2(gson))
        }
        val clientBuilder = OkHttpClient.Builder()
        clientBuilder.readTimeout(readTimeoutSeconds, TimeUnit.SECONDS)
        clientBuilder.writeTimeout(writeTimeoutSeconds, TimeUnit.SECONDS)
        clientBuilder.connectTimeout(connectTimeoutSeconds, TimeUnit.SECONDS)
        // These are added as application interceptors and run in list order.
        for (interceptor in interceptors) { clientBuilder.addInterceptor(interceptor) }
        // When dns is null, OkHttp keeps its default resolver.
        dns?.let { clientBuilder.dns(it) }
        return retrofitBuilder.client(clientBuilder.build()).baseUrl(baseUrl).build()
    }
}
