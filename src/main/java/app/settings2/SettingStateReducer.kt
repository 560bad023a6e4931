/*
 * Copies the state with one field changed. actionType chooses the field and the cast applied to
 * action; any value other than 0 to 3 means a shadow type change.
 */
package app.settings2

class SettingStateReducer(val action: SettingsIntent, val actionType: Int): (SettingUiState) -> SettingUiState {

    override fun invoke(state: SettingUiState) = when(actionType) {
        0 -> state.copy(fillAnimationSwitch = (action as FillAnimationEvent).enabled)
        1 -> state.copy(soundSwitch = (action as SoundEvent).enabled)
        2 -> state.copy(vibrationSwitch = (action as VibrationEvent).enabled)
        3 -> state.copy(autoSelectColorSwitch = (action as AutoSwitchEvent).enabled)
        else -> state.copy(shadowType = (action as ShadowTypeChange).type)
    }
}
