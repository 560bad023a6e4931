// Stand-in for Coil's network and memory callbacks (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imageutil

class SystemCallbacks {
    var isOnline = true

    fun ensureRegistered() {}
}
