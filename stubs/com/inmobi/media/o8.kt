// Stand-in for an InMobi SDK component (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

import android.view.ViewGroup

class o8 {
    companion object {
        @JvmStatic fun a(owner: o8, ad: w8_2, parent: ViewGroup) {}
    }
}
