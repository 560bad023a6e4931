/*
 * Zero-argument factory used as a lazy initializer. Variant 0 builds a BannerAdFacade, and any
 * other value loads a mock by class name.
 */
package app.ads

import ads.banner.BannerAdFacade

class ProviderFactory(private val variant: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (variant) {
            0 -> BannerAdFacade()
            else -> try {
                // Any Exception, including a missing class or a failed cast, yields null.
                Class.forName("com.melnelia.ads.AdsMock").getDeclaredConstructor().apply {
                    isAccessible = true
                }.newInstance() as AdsProvider
            } catch (e: Exception) {
                null
            }
        }
    }

    companion object {
        val PROVIDER_FACTORY = ProviderFactory(0)
        val MOCK_FACTORY = ProviderFactory(1)
    }

}
