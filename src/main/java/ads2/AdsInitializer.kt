/*
 * Registers the Amazon ad SDK with the current activity when the provider's onCreate runs. It sets
 * the MAX mediation network, MRAID versions 1.0 to 3.0 and a custom MRAID policy. The init hook is
 * empty, so all setup waits for onCreate and for an activity from CommonUtils.
 */
package ads2

import android.content.Context
import androidx.activity.ComponentActivity
import app.ads.NoOpAdsProvider
import app.analytics.AnalyticsRegistry
import app.util4.CommonUtils
import com.amazon.device.ads.AdRegistration
import com.amazon.device.ads.DTBAdNetwork
import com.amazon.device.ads.DTBAdNetworkInfo
import com.amazon.device.ads.MRAIDPolicy

class AdsInitializer : NoOpAdsProvider() {
  private val applicationId = "YOUR_AMAZON_APP_KEY"

  @Volatile
  var initialized = false

  @Volatile
  var registered = false

  override fun init(context: Context) {
  }

  override fun onCreate() {
    val activity: ComponentActivity = CommonUtils.activity
      ?: return
    
    // The SDK is only registered with a live activity; a finishing or destroyed one ends onCreate
    // with nothing done.
    if (activity.isFinishing || activity.isDestroyed) return

    AnalyticsRegistry.getChannelInfo()
    AdRegistration.getInstance(applicationId, activity).apply { 
      AdRegistration.setAdNetworkInfo(
        DTBAdNetworkInfo(DTBAdNetwork.MAX)
      )
      AdRegistration.setMRAIDSupportedVersions(
        arrayOf("1.0", "2.0", "3.0")
      )
      AdRegistration.setMRAIDPolicy(
        MRAIDPolicy.CUSTOM
      )
    }
  }
}
