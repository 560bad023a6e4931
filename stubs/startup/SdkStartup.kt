// Stand-in for the Ali HTTPDNS SDK's start-up check (not served): the app configures no HTTPDNS account,
// so there is nothing to start.
package startup

object SdkStartup {
    @JvmStatic
    fun ensureStarted() {
    }
}
