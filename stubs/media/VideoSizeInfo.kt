// Stand-in for a Media3 bundleable value (renamed by the decompiler): keeps the bundle it came from.
package media

import android.os.Bundle

class VideoSizeInfo(val bundle: Bundle) : BundleSerializable {
    companion object {
        @JvmField val CREATOR = BundleFactory { VideoSizeInfo(it) }
    }
}
