// Stand-in for Coil's hardware bitmap block list (R8-renamed; the SDK is not available here), named as
// app/callbacks/TaggedHolder.kt names it; members as called.
package imageutil

object HardwareBitmaps {
    @JvmField var hardwareBlocked = false
}
