/*
 * Each switch event carries the switch's new state, and the sealed interface lets a when over the
 * intents be checked as exhaustive.
 */
package app.settings2

/** What the settings screen asks its view model for. */
sealed interface SettingsIntent

data class FillAnimationEvent(val enabled: Boolean) : SettingsIntent

data class SoundEvent(val enabled: Boolean) : SettingsIntent

data class VibrationEvent(val enabled: Boolean) : SettingsIntent

data class AutoSwitchEvent(val enabled: Boolean) : SettingsIntent

/** Restore purchases: query the billing status again. */
object ColorSource : SettingsIntent
