/*
 * Builds analytics Bundles for MAX ads. errorBundle starts from adBundle's keys and adds the
 * error's code and message.
 */
package adinfo

import android.os.Bundle
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxError

/** Analytics parameters of a MAX ad and of a MAX error. */
object AdBundles {
    fun adBundle(ad: MaxAd): Bundle = Bundle().apply {
        putString("net_name", ad.networkName)
        putString("ad_unit", ad.adUnitId)
        putDouble("revenue", ad.revenue)
    }

    /**
     * With a null ad, the error Bundle holds only error_code and error_message.
     */
    fun errorBundle(ad: MaxAd?, error: MaxError): Bundle = (ad?.let { adBundle(it) } ?: Bundle()).apply {
        putInt("error_code", error.code)
        putString("error_message", error.message)
    }
}
