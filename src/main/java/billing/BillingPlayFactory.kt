/*
 * Builds a BillingGooglePlay by loading the class by name and calling its no-argument constructor,
 * and returns null instead of throwing when the load or the construction fails.
 */
package billing

import app.analytics.AnalyticsRegistry
import com.melnelia.billingGooglePlay.BillingGooglePlay

/**
 * 通过反射创建 BillingGooglePlay 实例，创建失败时返回 null。
 */
object BillingPlayFactory : () -> BillingGooglePlay? {
    override fun invoke(): BillingGooglePlay? {
        AnalyticsRegistry.getChannelInfo()
        return try {
            val clazz = Class.forName("com.melnelia.billingGooglePlay.BillingGooglePlay")
            val constructor = clazz.getDeclaredConstructor()
            // Lets a private constructor be called as well.
            constructor.isAccessible = true
            constructor.newInstance() as BillingGooglePlay

        } catch (e: Exception) {
            null
        }
    }
}
