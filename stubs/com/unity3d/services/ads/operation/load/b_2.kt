// Stand-in for Media3's event dispatch task (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package com.unity3d.services.ads.operation.load

/** Carries the event; the listener call it would make is not available here. */
class b_2(vararg val args: Any?) : Runnable {
    override fun run() {}
}
