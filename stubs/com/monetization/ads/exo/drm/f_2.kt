// Stand-in for a DRM session class of an ad SDK's ExoPlayer copy (obfuscated names kept; not in the build).
package com.monetization.ads.exo.drm

class f_2 {
    class a_2 {
        companion object {
            @JvmStatic fun e(dispatcher: a_2, session: f_2, state: Int) {}
        }
    }
}
