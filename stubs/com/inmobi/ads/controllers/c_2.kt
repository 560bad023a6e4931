// Stand-in for an InMobi ad controller (obfuscated name kept; InMobi is not in the build).
package com.inmobi.ads.controllers

class c_2 {
    companion object {
        @JvmStatic fun A(controller: c_2, value: Int) {}
    }
}
