// Stand-in for Media3's Bundleable.Creator (renamed by the decompiler).
package media

import android.os.Bundle

fun interface BundleFactory<T> {
    fun fromBundle(bundle: Bundle): T
}
