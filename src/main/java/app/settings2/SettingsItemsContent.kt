/*
 * Adds the terms and privacy rows to a settings column. The terms row opens its page through
 * ColorNavigator.openWebPage. The privacy row does the same unless image-cache debug logging is
 * on, in which case it navigates to the debug route instead.
 */
package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.debug.ImageCacheDebugLog
import app.dimen.DrawableRes
import app.dimen.StringRes
import app.launch.ColorNavigator
import app.launch.ColorRoute
import app.settings.ui.SettingsItems
import click.ClickThrottle

@Composable
fun ColumnScope.SettingsItemsContent() {
    // The strings are resolved during composition because the click lambdas run outside it and
    // cannot call stringResource.
    val termsOfUseText = stringResource(StringRes.settings_terms_of_service)
    val privacyPolicyText = stringResource(StringRes.settings_privacy_policy)
    val termsOpenBrowser = {
        ColorNavigator.openWebPage(
            termsOfUseText, "https://legal.example/terms_of_services.html"
        )
    }
    SettingsItems.settingsItem(DrawableRes.icon_terms_of_service, StringRes.settings_terms_of_service, onClickItem = termsOpenBrowser)

    val privacyOpenBrowser: () -> Unit = {
        if (ImageCacheDebugLog.debugEnabled.value) {
            val currentTimestamp = System.currentTimeMillis()
            val currentPaintId = ClickThrottle.lastClickTime

            // Ignore repeated taps within 500 ms
            val isPremiumModeWaitClick = ClickThrottle.lastClickId == -1
            // Navigation goes ahead when the last click was not marked -1, when no time is
            // recorded, or when at least 500 ms have passed; a tap 300 ms after a debug tap is
            // ignored.
            if (!isPremiumModeWaitClick || currentPaintId <= 0 || currentTimestamp - currentPaintId >= 500) {
                ClickThrottle.lastClickTime = currentTimestamp
                ClickThrottle.lastClickId = -1

                ColorNavigator.navigate(ColorRoute.Debug.route)
            }
        } else {
            ColorNavigator.openWebPage(
                privacyPolicyText, "https://legal.example/privacy_policy.html"
            )
        }
    }
    SettingsItems.settingsItem(DrawableRes.icon_privacy_policy, StringRes.settings_privacy_policy, onClickItem = privacyOpenBrowser)
}
