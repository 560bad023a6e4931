// Stand-in for InMobi's web asset cache (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

import android.content.Context
import com.inmobi.commons.core.configs.AdConfig

class qe_2 {
    companion object {
        @JvmStatic fun a(config: AdConfig.WebAssetCacheConfig, cache: qe_2, context: Context) {}
    }
}
