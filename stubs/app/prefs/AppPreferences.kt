// Stand-in for R8-merged static helpers of the ad and analytics SDKs that the code names app.prefs.AppPreferences
// (not the app's config flags, which are config.AppPreferences); members as called.
package app.prefs

object AppPreferences {
    /** The SDK's settings are loaded before a store link is built; nothing to load here. */
    @JvmStatic
    fun ensureLoaded() {}
}
