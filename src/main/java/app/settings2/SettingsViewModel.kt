/*
 * Holds the settings UI state and applies each settings intent. Each of the four switch intents
 * follows the same steps: reduce a new state through SettingStateReducer with a case index, then
 * publish it with updateWith, then copy the value into the matching ColorCount flag and
 * preference, and finally log settings_page_modify with the button name and an open or close
 * status. ShadowTypeChange stores and logs the integer value of its style. ColorSource only asks
 * AppConfig.billing to query billing status again, and does nothing when no billing client is set.
 */
package app.settings2

import android.os.Bundle

import app.analytics2.EventTracker
import billing.AppConfig
import app.color3.IconStyle
import app.viewmodel.BaseViewModel

import com.melnelia.billingGooglePlay.BillingGooglePlay

/**
 * 设置控制器
 */
class SettingsViewModel : BaseViewModel() {
    /**
     * Pushes InitialSettingState through updateWith when the view model is built, before any
     * intent can arrive.
     */
    init {
        // 初始状态
        val initialState = InitialSettingState
        updateWith(initialState)
    }

    /**
     * Default state: every switch on, MOSAIC_BLUE shadow, and empty version text until a real
     * state is published.
     */
    override fun initialState() = SettingUiState(
        autoSelectColorSwitch = true,
        vibrationSwitch = true,
        soundSwitch = true,
        fillAnimationSwitch = true,
        colorSplatterSwitch = true,
        shadowType = IconStyle.MOSAIC_BLUE,
        appVersion = ""
    )

    /**
     * 处理意图
     */
    fun handleIntent(intent: SettingsIntent) {
        // Any other SettingsIntent falls to the empty else branch and changes nothing.
        when (intent) {
            is FillAnimationEvent -> {
                // The reducer index depends on the intent type: 0 fill animation, 1 sound, 2
                // vibration, 3 auto switch, 4 shadow. It does not match the SettingToggleCallback
                // indices, where auto switch is 0.
                val newState = SettingStateReducer(intent, 0)
                updateWith(newState)
                ColorCount.fillAnimationEnabled = intent.enabled
                // This key is how the value is persisted. Renaming it leaves earlier saved values
                // unread.
                ColorCount.preferences().putBoolean("winter_fill_animation_enable", intent.enabled)
                // true logs "open" and false logs "close". The sound, vibration and auto-switch
                // branches use the same mapping.
                val animationType = when (intent.enabled) {
                    true -> {
                        "open"
                    }
                    else -> {
                        "close"
                    }
                }
                val bundle = Bundle()
                bundle.putString("button", "Fill Animation")
                bundle.putString("status", animationType)
                // The event name is shared by all four switches; only the button field tells them
                // apart.
                EventTracker.logEveryTime(bundle, "settings_page_modify")
            }

            is SoundEvent -> {
                val newState = SettingStateReducer(intent, 1)
                updateWith(newState)
                ColorCount.soundEnabled = intent.enabled
                ColorCount.preferences().putBoolean("winter_sound_enable", intent.enabled)
                val animationType = when (intent.enabled) {
                    true -> {
                        "open"
                    }
                    else -> {
                        "close"
                    }
                }
                val bundle = Bundle()
                bundle.putString("button", "Sound")
                bundle.putString("status", animationType)
                EventTracker.logEveryTime(bundle, "settings_page_modify")
            }

            is VibrationEvent -> {
                val newState = SettingStateReducer(intent, 2)
                updateWith(newState)
                ColorCount.vibrationEnabled = intent.enabled
                ColorCount.preferences().putBoolean("winter_vibration_enable", intent.enabled)
                val animationType = when (intent.enabled) {
                    true -> {
                        "open"
                    }
                    else -> {
                        "close"
                    }
                }
                val bundle = Bundle()
                bundle.putString("button", "Vibration")
                bundle.putString("status", animationType)
                EventTracker.logEveryTime(bundle, "settings_page_modify")
            }

            is AutoSwitchEvent -> {
                val newState = SettingStateReducer(intent, 3)
                updateWith(newState)
                ColorCount.autoColorEnabled = intent.enabled
                ColorCount.preferences().putBoolean("winter_auto_color_enable", intent.enabled)
                val animationType = when (intent.enabled) {
                    true -> {
                        "open"
                    }
                    else -> {
                        "close"
                    }
                }
                val bundle = Bundle()
                bundle.putString("button", "Auto-Switch")
                bundle.putString("status", animationType)
                EventTracker.logEveryTime(bundle, "settings_page_modify")
            }

            is ShadowTypeChange -> {
                val newState = SettingStateReducer(intent, 4)
                updateWith(newState)
                // Stores the style's Int value, so reading it back depends on mapping that Int to
                // an IconStyle.
                ColorCount.preferences().putInt("winter_shadow_area_type", intent.type.value)
                val bundle = Bundle()
                // Logs the same Int as text, under a different event name from the switches.
                bundle.putString("style", intent.type.value.toString())
                EventTracker.logEveryTime(bundle, "highlight_page_display")
            }

            is ColorSource -> {
                // 检测订单
                AppConfig.billing?.queryBillingStatus(true)
            }
            else -> {}
        }
    }

}
