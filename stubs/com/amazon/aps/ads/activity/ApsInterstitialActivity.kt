// Stand-in for Amazon APS's interstitial activity (the APS SDK is not served).
package com.amazon.aps.ads.activity

import android.app.Activity

open class ApsInterstitialActivity : Activity()
