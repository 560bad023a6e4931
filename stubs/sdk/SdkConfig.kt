// Stand-in for the Ali HTTPDNS SDK's entry point (not served; it needs its native library and an account,
// which the app does not configure): looks up no address, so MultiDns moves on to the next resolver. Its
// switches, as the SDK's cache code (app/dnscache) reads them: cache on, server probing off.
package sdk

class SdkConfig {
    fun lookupIp(hostname: String): String? = null

    /** The SDK's settings; dnsCache is the cache section. */
    class Settings {
        @JvmField val dnsCache = Any()
    }

    companion object {
        private val instance = SdkConfig()
        private val settings = Settings()

        @JvmField var cacheEnabled = true
        @JvmField var ipProbeEnabled = false
        @JvmField var debugMode = false
        @JvmField var currentOperatorId: String? = null

        @JvmStatic
        fun getSettings(): Settings = settings

        /** The SDK's usage statistics are not kept. */
        @JvmStatic
        fun recordEvent(event: Int, domain: String?, dnsType: String?) {}

        @JvmStatic
        fun getInstance(): SdkConfig = instance
    }
}
