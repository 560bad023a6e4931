/*
 * Turns one settings callback into a view-model intent. The index fixed at construction chooses
 * which event the single argument is cast into before it is passed to handleIntent.
 */
package app.settings2

import app.color3.IconStyle

/**
 * 设置开关类的点击回调事件
 * @param viewModel ViewModel
 * @param caseIndex 用途下标
 */
class SettingToggleCallback(val viewModel: SettingsViewModel, val caseIndex: Int) : (Any?) -> Unit {
    /**
     * The argument must match the index. Index 4 needs an IconStyle and every other index needs a
     * Boolean, or the cast throws ClassCastException. Any index above 5 falls back to
     * AutoSwitchEvent.
     */
    override fun invoke(p1: Any?) {
        when (caseIndex) {
            0 -> viewModel.handleIntent(AutoSwitchEvent(enabled = p1 as Boolean))
            1 -> viewModel.handleIntent(VibrationEvent(enabled = p1 as Boolean))
            2 -> viewModel.handleIntent(SoundEvent(enabled = p1 as Boolean))
            3 -> viewModel.handleIntent(FillAnimationEvent(enabled = p1 as Boolean))
            4 -> viewModel.handleIntent(ShadowTypeChange(type = p1 as IconStyle))
            5 -> viewModel.handleIntent(FillAnimationEvent(enabled = p1 as Boolean))
            else -> viewModel.handleIntent(AutoSwitchEvent(enabled = p1 as Boolean))
        }
    }
}
