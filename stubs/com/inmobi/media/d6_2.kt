// Stand-in for an InMobi SDK component (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

import android.content.Context

class d6_2 {
    companion object {
        @JvmStatic fun a(owner: d6_2, view: ib_2, context: Context) {}

        @JvmStatic fun a(owner: d6_2, value: Int) {}
    }
}
