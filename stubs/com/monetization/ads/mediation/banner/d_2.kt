// Stand-in for a Yandex Mobile Ads banner adapter (obfuscated name kept; the SDK is not in the build).
package com.monetization.ads.mediation.banner

class d_2 {
    var refreshed = 0
}
