/*
 * Immutable snapshot of every setting the screen shows, plus the app version; reducers change it
 * through copy.
 */
package app.settings2

import app.color3.IconStyle
import app.viewmodel.ViewState

data class SettingUiState(
    val soundSwitch: Boolean,
    val vibrationSwitch: Boolean,
    val colorSplatterSwitch: Boolean,
    val autoSelectColorSwitch: Boolean,
    val fillAnimationSwitch: Boolean,
    val shadowType: IconStyle,
    val appVersion: String) : ViewState
