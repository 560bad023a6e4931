/*
 * Draws the highlight-area row and four switch rows of the settings list from the current
 * SettingUiState. The highlight row only raises the dialog flag that the screen owns, and the
 * screen shows the picker when that flag is set. Each switch row sends its new value through a
 * SettingToggleCallback, so each index used here must match the when in that class.
 */
package app.settings2

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember

import app.dimen.DrawableRes as ImageRes
import app.dimen.StringRes
import app.settings.ui.SettingsItems

/**
 * 设置页的列表内容
 */
@Composable
fun SettingsColumnContent(
    viewModel: SettingsViewModel,
    uiState: State<SettingUiState>,
    dialogState: MutableState<Boolean>
) {
    run {
        // 高亮
        SettingsItems.settingsTypeItem(
            iconRes = ImageRes.icon_highlighted_areas,
            titleRes = StringRes.settings_highlighted_areas,
            type = uiState.value.shadowType,
            onClickItem = {
                dialogState.value = true
            })

        // 自动选颜色
        SettingsItems.settingsSwitchItem(
            iconRes = ImageRes.icon_auto_select_color,
            titleRes = StringRes.settings_auto_select_color,
            checked = uiState.value.autoSelectColorSwitch,
            onClickItem = remember(viewModel) {
                // remember keyed on viewModel keeps one callback instance across recompositions
                // and builds a new one only when a different view model is passed. Index 0 sends
                // AutoSwitchEvent.
                SettingToggleCallback(viewModel, 0)
            })

        // 震动
        SettingsItems.settingsSwitchItem(
            iconRes = ImageRes.icon_vibration,
            titleRes = StringRes.settings_vibration,
            checked = uiState.value.vibrationSwitch,
            onClickItem = remember(viewModel) {
                // Index 1 sends VibrationEvent, the same intent the vibration row expects.
                SettingToggleCallback(viewModel, 1)
            })

        // 声音
        SettingsItems.settingsSwitchItem(
            iconRes = ImageRes.icon_sound,
            titleRes = StringRes.settings_sound,
            checked = uiState.value.soundSwitch,
            onClickItem = remember(viewModel) {
                // Index 2 sends SoundEvent.
                SettingToggleCallback(viewModel, 2)
            })

        // 颜色填充动画
        SettingsItems.settingsSwitchItem(
            iconRes = ImageRes.icon_fill_animation,
            titleRes = StringRes.settings_fill_animation,
            checked = uiState.value.fillAnimationSwitch,
            onClickItem = remember(viewModel) {
                // Index 3 sends FillAnimationEvent.
                SettingToggleCallback(viewModel, 3)
            })

    }
}
