// Stand-in for an InMobi SDK component (obfuscated name kept; InMobi is not in the build).
package com.inmobi.media

import android.os.Handler

class h2_2 {
    class b_2 {
        companion object {
            @JvmStatic fun a(owner: f2, task: b_2, handler: Handler) {}
        }
    }
}
