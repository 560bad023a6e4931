/*
 * Combines open no-op callbacks, which a screen overrides for its rewarded ad's shown, reward and
 * closed events, with a static network check. networkStatus reads the active network's
 * capabilities from ConnectivityManager. For cellular, it also reads the data network type from
 * TelephonyManager to pick a generation.
 */
package app.ads.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.telephony.TelephonyManager
import app.util4.CommonUtils

/**
 * What a screen wants to hear about the rewarded ad it asked for: shown, reward earned (before
 * closed), closed. The companion tells the current network type.
 */
abstract class NetworkMonitor {
    /**
     * Empty defaults, so a subclass overrides only the events it needs.
     */
    open fun onRewardedShown() {}

    open fun onRewardEarned() {}

    open fun onAdClosed() {}

    enum class NetworkStatus { NONE, ETHERNET, UNKNOWN, WIFI, MOBILE_5G, MOBILE_4G, MOBILE_3G, MOBILE_2G }

    companion object {
        fun networkStatus(): NetworkStatus {
            val context = CommonUtils.appContext
            // A missing connectivity service gives UNKNOWN, while no active network, where the
            // capabilities are null, gives NONE.
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
                ?: return NetworkStatus.UNKNOWN
            val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return NetworkStatus.NONE
            // Order matters: a network that reports both Wi-Fi and cellular transport is classed
            // as WIFI.
            return when {
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> NetworkStatus.WIFI
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> NetworkStatus.ETHERNET
                capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> mobileStatus(context)
                else -> NetworkStatus.UNKNOWN
            }
        }

        /** The generation of the mobile network; unknown when the phone state may not be read. */
        private fun mobileStatus(context: Context): NetworkStatus {
            // Reading dataNetworkType needs phone-state permission. Without it a SecurityException
            // is thrown, and the result is UNKNOWN instead of a crash.
            val type = try {
                (context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager).dataNetworkType
            } catch (e: SecurityException) {
                return NetworkStatus.UNKNOWN
            }
            return when (type) {
                // For example, NETWORK_TYPE_LTE gives MOBILE_4G; any type not listed, including
                // unknown, falls to UNKNOWN.
                TelephonyManager.NETWORK_TYPE_NR -> NetworkStatus.MOBILE_5G
                TelephonyManager.NETWORK_TYPE_LTE -> NetworkStatus.MOBILE_4G
                TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA,
                TelephonyManager.NETWORK_TYPE_HSPA, TelephonyManager.NETWORK_TYPE_HSPAP, TelephonyManager.NETWORK_TYPE_EVDO_0,
                TelephonyManager.NETWORK_TYPE_EVDO_A, TelephonyManager.NETWORK_TYPE_EVDO_B -> NetworkStatus.MOBILE_3G
                TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
                TelephonyManager.NETWORK_TYPE_1xRTT -> NetworkStatus.MOBILE_2G
                else -> NetworkStatus.UNKNOWN
            }
        }
    }
}
