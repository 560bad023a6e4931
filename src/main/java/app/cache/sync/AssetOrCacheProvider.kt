package app.cache.sync

import app.platform.SdkUtils
import app.storage.MmkvStore
import app.util4.CommonUtils

class AssetOrCacheProvider(val kind: Int) : Function0<Any?> {
    /**
     * Kind 0 lists bundled images and falls back to an empty list if listing fails; other kinds open the
     * device cache.
     */
    override operator fun invoke(): Any? = when (kind) {
        0 -> try {
            CommonUtils.appContext.assets.list("init_data/images")?.toList() ?: emptyList<String>()
        } catch (e: Throwable) {
            emptyList<String>()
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
