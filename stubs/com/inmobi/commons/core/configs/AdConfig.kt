// Stand-in for InMobi's ad config (InMobi is not in the build).
package com.inmobi.commons.core.configs

class AdConfig {
    class WebAssetCacheConfig
}
