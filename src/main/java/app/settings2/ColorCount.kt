/*
 * record is created on the first use of any member that touches it, and store() and preferences()
 * both hand out that same instance.
 */
package app.settings2

import app.color3.IconStyle
import app.storage.MmkvStore

/**
 * The settings switches: each is read from the "setting_record" store on first use and kept in
 * memory; null means not read yet. count is how often the store was opened from the settings, -1
 * until read.
 */
object ColorCount {
    private val record by lazy { SettingsAction.recordAction() as MmkvStore }

    var soundEnabled: Boolean? = null
    var vibrationEnabled: Boolean? = null
    var fillAnimationEnabled: Boolean? = null
    var autoColorEnabled: Boolean? = null
    var count = -1

    fun store(): MmkvStore = record

    fun preferences(): MmkvStore = record

    fun autoSelectEnabled(): Boolean? {
        // Only the first call reads the store. Later calls return the cached value even if the
        // store has changed, until autoColorEnabled is reset to null. A missing key reads as true.
        if (autoColorEnabled == null) autoColorEnabled = record.getBoolean("winter_auto_color_enable", true)
        return autoColorEnabled
    }

    fun fillAnimationEnabled(): Boolean? {
        if (fillAnimationEnabled == null) fillAnimationEnabled = record.getBoolean("winter_fill_animation_enable", true)
        return fillAnimationEnabled
    }

    fun shadowType(): IconStyle {
        // Read fresh on every call; a stored number that matches no IconStyle falls back to
        // MOSAIC_BLUE.
        val value = record.getInt("winter_shadow_area_type", IconStyle.MOSAIC_BLUE.value)
        return IconStyle.entries.firstOrNull { it.value == value } ?: IconStyle.MOSAIC_BLUE
    }
}
