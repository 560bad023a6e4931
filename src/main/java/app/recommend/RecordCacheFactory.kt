/*
 * Creates the device-id scoped store named recommend_record that backs RecommendManager.cache.
 */
package app.recommend

import app.platform.SdkUtils
import app.storage.MmkvStore

/**
 * 记录缓存
 */
object RecordCacheFactory : () -> MmkvStore {
    override fun invoke(): MmkvStore {
        return MmkvStore(SdkUtils.getDeviceId(), "recommend_record")
    }
}
