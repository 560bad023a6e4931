// Stand-in for the Ali HTTPDNS SDK's entry point (not served; it needs its native library and an account,
// which the app does not configure): looks up no address, so MultiDns moves on to the next resolver.
package sdk

class SdkConfig {
    fun lookupIp(hostname: String): String? = null

    companion object {
        private val instance = SdkConfig()

        @JvmStatic
        fun getInstance(): SdkConfig = instance
    }
}
