// Stand-in for AppLovin MAX's full-screen ad and its listener type (obfuscated names kept; AppLovin is not in the build).
package com.applovin.impl.mediation.ads

class MaxFullscreenAdImpl {
    interface b_2
}
