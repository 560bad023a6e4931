// Stand-in for a Yandex Mobile Ads banner helper (obfuscated name kept): R8's deferred refresh.
package com.monetization.ads.mediation.banner

object e {
    @JvmStatic
    fun b(adapter: d_2) {
        adapter.refreshed++
    }
}
