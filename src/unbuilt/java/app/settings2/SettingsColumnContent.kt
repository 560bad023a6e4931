package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import app.compose.BoxScopeContent
import app.res.ImageRes
import app.dimen.StringRes
import app.settings.ui.SettingsItems

/**
 * 设置页的列表内容
 */
class SettingsColumnContent(
    private val viewModel: SettingsViewModel,
    private val uiState: State<SettingUiState>,
    private val dialogState: MutableState<Boolean>
) : BoxScopeContent {
    /**
     * Reading uiState.value here makes this content recompose whenever the settings state changes.
     * The highlight row only opens the dialog; the chosen type comes back through
     * SettingToggleCallback index 4 in SettingsScreen.
     */
    @Composable
    override fun invoke(p1: ColumnScope) {
        // 高亮
        SettingsItems.settingsTypeItem(
            icon = ImageRes.icon_highlighted_areas,
            text = StringRes.settings_highlighted_areas,
            type = uiState.value.shadowType,
            onClick = {
                dialogState.value = true
            })

        // 自动选颜色
        SettingsItems.settingsSwitchItem(
            icon = ImageRes.icon_auto_select_color,
            text = StringRes.settings_auto_select_color,
            isOn = uiState.value.autoSelectColorSwitch,
            onClick = remember(viewModel) {
                // remember(viewModel) keeps one callback per viewModel across recompositions.
                // Index 0 maps to AutoSwitchEvent.
                SettingToggleCallback(viewModel, 0)
            })

        // 震动
        SettingsItems.settingsSwitchItem(
            icon = ImageRes.icon_vibration,
            text = StringRes.settings_vibration,
            isOn = uiState.value.vibrationSwitch,
            onClick = remember(viewModel) {
                // Index 1 maps to VibrationEvent.
                SettingToggleCallback(viewModel, 1)
            })

        // 声音
        SettingsItems.settingsSwitchItem(
            icon = ImageRes.icon_sound,
            text = StringRes.settings_sound,
            isOn = uiState.value.soundSwitch,
            onClick = remember(viewModel) {
                // Index 2 maps to SoundEvent.
                SettingToggleCallback(viewModel, 2)
            })

        // 颜色填充动画
        SettingsItems.settingsSwitchItem(
            icon = ImageRes.icon_fill_animation,
            text = StringRes.settings_fill_animation,
            isOn = uiState.value.fillAnimationSwitch,
            onClick = remember(viewModel) {
                // Index 3 maps to FillAnimationEvent.
                SettingToggleCallback(viewModel, 3)
            })

    }
}
