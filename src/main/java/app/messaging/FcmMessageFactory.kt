/*
 * Creates an FcmMessageImpl by reflection through its no-arg constructor, made accessible first,
 * to serve as a lazy initializer. Any Exception, such as a missing class, yields null instead.
 */
package app.messaging

import app.analytics.AnalyticsRegistry
import com.melnelia.messagefcm.FcmMessageImpl

/**
 * 推送消息处理器的懒加载工厂
 *
 * 通过反射创建 FCM 消息处理实例
 */
internal object FcmMessageFactory : () -> FcmMessageImpl? {
    override fun invoke(): FcmMessageImpl? {
        AnalyticsRegistry.getChannelInfo().javaClass
        return try {
            Class.forName("com.melnelia.messagefcm.FcmMessageImpl")
                .getDeclaredConstructor()
                .apply { isAccessible = true }
                .newInstance() as FcmMessageImpl
        } catch (e: Exception) {
            null
        }
    }
}
