/*
 * Reads the device's advertising ID through Play services' AdvertisingIdClient and turns the
 * expected failure cases into a null result.
 */
package app.ads

import android.content.Context
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException

/**
 * Fetches the Google Advertising ID (GAID).
 * This requires google-play-services ads-identifier dependency.
 */
class AdvertisingIdFetcher(private val context: Context) {
    /**
     * Returns null on I/O errors and when Play services is missing or needs repair. Any other
     * exception propagates to the caller.
     */
    suspend fun fetchAdvertisingId(): String? {
        return try {
            val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
            adInfo.id
        } catch (e: IOException) {
            null
        } catch (e: GooglePlayServicesNotAvailableException) {
            null
        } catch (e: GooglePlayServicesRepairableException) {
            null
        }
    }
}
