// Stand-in for Media3's load-error dispatch task (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package com.applovin.impl

/** Carries the event; the listener call it would make is not available here. */
class fw(vararg val args: Any?) : Runnable {
    override fun run() {}
}
