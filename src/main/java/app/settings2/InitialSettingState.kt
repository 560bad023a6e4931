/*
 * Builds the first settings screen state from stored preferences and ignores the incoming state.
 * The sound and vibration flags are read from ColorCount.store() once, defaulting to true, and are
 * then kept in ColorCount for reuse. The colour splatter switch is always true, and the version
 * comes from AnalyticsRegistry.
 */
package app.settings2

import app.analytics.AnalyticsRegistry

object InitialSettingState : (SettingUiState) -> SettingUiState {
    override fun invoke(state: SettingUiState): SettingUiState {
        if (ColorCount.soundEnabled == null) {
            val soundFlag = ColorCount.store().getBoolean("winter_sound_enable", true)
            ColorCount.soundEnabled = soundFlag
        }
        val enableSound = ColorCount.soundEnabled == true
        if (ColorCount.vibrationEnabled == null) {
            val vibrationFlag = ColorCount.store().getBoolean("winter_vibration_enable", true)
            ColorCount.vibrationEnabled = vibrationFlag
        }
        val enableVibration = ColorCount.vibrationEnabled == true
        val autoSelectColorSwitch = ColorCount.autoSelectEnabled() == true
        val fillAnimationSwitch = ColorCount.fillAnimationEnabled() == true
        val shadowType = ColorCount.shadowType()
        return SettingUiState(enableSound, enableVibration, true, autoSelectColorSwitch, fillAnimationSwitch, shadowType, AnalyticsRegistry.getAppInfo().versionName)
    }
}
