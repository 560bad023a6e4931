// Stand-in for the bundled player's DRM scheme UUIDs (renamed in the tree).
package media

import java.util.UUID

object DrmSchemes {
    @JvmField val CLEARKEY_UUID: UUID = UUID(-0x1d8e62a7567a4c37L, 0x781ab030af78d30eL)
    @JvmField val PLAYREADY_UUID: UUID = UUID(-0x65fb0f8667bfbd7aL, -0x546d19a41f77a06bL)
}
