// Stand-in for an InMobi SDK component (obfuscated name kept; InMobi is not in the build): the end of its PixelCopy capture.
package com.inmobi.media

import kotlin.jvm.internal.Ref

class sa_2 {
    companion object {
        @JvmStatic fun a(capture: Ref.ObjectRef<*>, host: sa_2, result: Int) {}
    }
}
