package app.cache.sync

import app.platform.SdkUtils
import app.storage.MmkvStore
import app.util4.CommonUtils
import jn.n0_2
import jn.v_2

class AssetOrCacheProvider(val kind: Int) : Function0<Any?> {
    /**
     * Kind 0 lists bundled images and falls back to n0_2.b if listing fails; other kinds open the
     * device cache.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> try {
            CommonUtils.appContext.assets.list("init_data/images")?.let { v_2.P(it) } ?: n0_2.b
        } catch (e: Throwable) {
            n0_2.b
        }
        else -> MmkvStore(
            SdkUtils.getDeviceId(),
            "local_data_cache"
        )
    }

    companion object {
        val imageAssetsProvider = AssetOrCacheProvider(0)
        val localDataCacheProvider = AssetOrCacheProvider(1)
    }
}
