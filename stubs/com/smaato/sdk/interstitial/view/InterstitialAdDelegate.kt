// Stand-in for Smaato's InterstitialAdDelegate (Smaato is not in the build).
package com.smaato.sdk.interstitial.view

import android.app.Activity

class InterstitialAdDelegate {
    companion object {
        @JvmStatic fun p(delegate: InterstitialAdDelegate, activity: Activity, code: Int) {}
    }
}
