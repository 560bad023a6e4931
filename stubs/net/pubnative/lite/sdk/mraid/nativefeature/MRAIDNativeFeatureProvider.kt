// Stand-in for HyBid's MRAID native feature provider (the Verve SDK is not in the build); members as called.
package net.pubnative.lite.sdk.mraid.nativefeature

import android.net.Uri

object MRAIDNativeFeatureProvider {
    /** A media scan of a stored picture finished; nothing listens here. */
    @JvmStatic
    fun a(uri: Uri?, path: String?) {}
}
