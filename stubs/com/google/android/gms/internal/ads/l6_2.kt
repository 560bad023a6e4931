// Stand-in for a Crashlytics task continuation (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called. As a Callable it hands back its value (the
// ad-count row AdRenderUtils writes through Room).
package com.google.android.gms.internal.ads

import java.util.concurrent.Callable

class l6_2(val kind: Int, @JvmField val d: Any?, val value: Any?) : Callable<Any?> {
    override fun call(): Any? = value
}
