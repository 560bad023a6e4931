/*
 * A one-argument function whose action is chosen by index: a non-zero index stores its argument as
 * a nullable Boolean in AppPreferences.adsEnabled.
 */
package app.remoteconfig

import config.AppPreferences

 class RemoteConfigSettingsLambda(
     private val index: Int
 ) : Function1<Any?, Unit> {
    override fun invoke(o: Any?) {
        // With index 0 the argument is ignored and the call does nothing.
        if (index != 0) {
            AppPreferences.adsEnabled = o as Boolean?
        }

    }

    companion object {
        @kotlin.jvm.JvmField
        val ENABLED_SETTER = RemoteConfigSettingsLambda(1)
        @kotlin.jvm.JvmField
        val SETTINGS_CONFIGURER = RemoteConfigSettingsLambda(0)
    }
}
