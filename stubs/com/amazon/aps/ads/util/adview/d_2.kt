// Stand-in for an Amazon APS ad view callback type (obfuscated name kept; the SDK is not served here).
package com.amazon.aps.ads.util.adview

interface d_2
