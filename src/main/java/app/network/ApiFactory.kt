/*
 * Builds the networking objects behind ColorRepository's lazies: kind 1 configures a
 * RetrofitFactory and returns what it builds, while kind 0 creates the ColorApi service from
 * ColorRepository.httpClient. Because kind 0 reads that lazy client, asking for the service first
 * forces the client to be built. Instances act as initializer lambdas for Kotlin lazy.
 */
package app.network

import app.analytics.AnalyticsRegistry
import app.analytics.AppInfo
import app.network2.ColorApi
import dns.DnsCallbacks as DnsFallback
import app.callbacks.TaggedHolder as HostDns
import app.network3.HeaderInterceptor
import app.network3.HttpErrorInterceptor
import app.network3.RetryInterceptor
import app.network3.SignInterceptor
import network.RetrofitFactory
import resolver.HostResolver
import retrofit2.Retrofit
import java.util.Locale

// kind 0 creates the API service, any other kind builds the Retrofit client
class ApiFactory(private val kind: Int) :()-> Any {
    /**
     * Returns Any so one class can back both lazies, and callers must cast. Kind 0 casts the built
     * client to Retrofit, so any other build result fails with ClassCastException.
     */
    override fun invoke(): Any {
        return when(kind){
            0 ->{
                (ColorRepository.httpClient.value as Retrofit).create(ColorApi::class.java)
            }
            else -> {
                RetrofitFactory().apply {
                    // The base URL comes from the housecolor.api.base system property, falling
                    // back to the default. A blank value is rejected before any other option is
                    // set.
                    val host = System.getProperty("housecolor.api.base", "https://api.app-backend.example/")
                    if (host.isBlank()) {
                        throw IllegalArgumentException("host can not empty")
                    }
                    baseUrl = host
                    readTimeoutSeconds = 60
                    writeTimeoutSeconds = 60
                    connectTimeoutSeconds = 60


                    //添加参数拦截器
                    addInterceptor(HeaderInterceptor(AnalyticsRegistry.getAppInfo().run {
                        // Header values are fixed strings computed when the client is built, so a
                        // later locale change is not reflected. Language is chosen by country: CN
                        // gives zhcn, TW or HK gives zhtw, otherwise the language code, so fr_FR
                        // sends fr and en_CN sends zhcn.
                        linkedMapOf(
                                "country" to Locale.getDefault().country,
                                "language" to if(Locale.getDefault().country.equals("CN",true)){
                                    "zhcn"
                                }else if(Locale.getDefault().country.equals("TW",true)||Locale.getDefault().country.equals("HK",true)){
                                    "zhtw"
                                }else{
                                    Locale.getDefault().language
                                },
                                "platform" to "android",
                                "app" to pkName,
                                "version" to versionName,
                                "channel" to AnalyticsRegistry.getChannelInfo().channel
                        )
                    }))

                    //添加签名拦截器
                    addInterceptor(SignInterceptor())

                    //添加重试拦截器
                    addInterceptor(RetryInterceptor(3,300))

                    useGson = true

                    //添加DNS
                    dns = HostDns(15, HostResolver(), DnsFallback(2))

                    //添加错误拦截器
                    addInterceptor(HttpErrorInterceptor())
                }.build()
            }
        }
    }

    /**
     * These are the initializers of ColorRepository's lazies, and the service one depends on the
     * client one being available.
     */
    companion object{
        val serviceFactory = ApiFactory(0)
        val clientFactory = ApiFactory(1)
    }
}
