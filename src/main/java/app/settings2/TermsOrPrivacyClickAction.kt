/*
 * Both actions only forward to ColorNavigator.openWebPage with the caller's title and a fixed
 * address; nothing is checked or remembered here.
 */
package app.settings2

import app.launch.ColorNavigator

/** The legal pages (the same addresses as the settings rows), opened in the in-app web page under the label shown. */
object TermsOrPrivacyClickAction {
    fun openPrivacyPolicy(title: String) = ColorNavigator.openWebPage(title, "https://legal.example/privacy_policy.html")

    fun openTermsOfService(title: String) = ColorNavigator.openWebPage(title, "https://legal.example/terms_of_services.html")
}
