// Stand-in for the Moloco SDK's VAST ad factory (renamed in the tree): the SDK is not served here.
package vastfactory

import android.content.Context
import com.moloco.sdk.xenoss.sdkdevkit.android.adrenderer.internal.vast.render.ad.l

object VastAdFactory {
    /**
     * This stub always throws, unlike the Moloco SDK, which returns the built ad.
     */
    @JvmStatic
    fun create(
        vast: Any?,
        linkHandler: Any?,
        context: Context,
        eventService: Any?,
        mute: Boolean,
        overrideLinks: Boolean,
        skipDelay: Int,
        closeDelay: Int,
        companionDelay: Int,
        decClose: Boolean,
        autoStore: Boolean,
    ): l = throw UnsupportedOperationException("The Moloco SDK is not available")
}
