/*
 * Builds the two lazily created download services. Variant 0 yields the streaming download API
 * over a configured Retrofit client. Any other variant yields the key-value store that records
 * expected file sizes per URL.
 */
package app.download

import app.network2.StreamingDownloadApi
import app.network3.HttpErrorInterceptor
import app.network3.RetryInterceptor
import app.network3.SignInterceptor
import app.platform.SdkUtils
import app.storage.MmkvStore
import network.RetrofitFactory

class ServiceFactory(private val variant: Int) : Function0<Any> {
    override fun invoke(): Any {
        return when (variant) {
            0 -> {
                val builder = RetrofitFactory()
                // A system property can override the base URL, and a blank value fails at
                // creation.
                val host = System.getProperty("housecolor.download.base", "https://api.example/")
                if (host.isBlank()) {
                    throw IllegalArgumentException("host can not empty")
                }
                builder.baseUrl = host
                builder.connectTimeoutSeconds = 60L
                builder.readTimeoutSeconds = 60L
                builder.writeTimeoutSeconds = 60L
                builder.addInterceptor(SignInterceptor())
                builder.addInterceptor(RetryInterceptor(3, 0L))
                builder.addInterceptor(HttpErrorInterceptor())
                builder.build().create(StreamingDownloadApi::class.java)
            }
            else -> MmkvStore(SdkUtils.getDeviceId(), "download_record")
        }
    }

    companion object {
        /**
         * These are passed to lazy(), so each lazy holder builds its service once, on first
         * access.
         */
        val apiFactory = ServiceFactory(0)
        val downloadRecordFactory = ServiceFactory(1)
    }
}
