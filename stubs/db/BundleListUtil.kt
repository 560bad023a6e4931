// Stand-in for Media3's BundleableUtil (renamed by the decompiler).
package db

import android.os.Bundle
import media.BundleFactory

object BundleListUtil {
    @JvmStatic
    fun <T> fromBundleList(creator: BundleFactory<T>, bundles: List<Bundle>): List<T> = bundles.map { creator.fromBundle(it) }
}
